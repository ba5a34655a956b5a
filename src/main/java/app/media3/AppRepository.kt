package app.media3

import android.app.Application

/** App-wide state that outlives screens; holds the application context for its users. */
class AppRepository(val application: Application)
