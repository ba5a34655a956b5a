package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends warnings and errors to crash reporting: the message as a log line and the throwable, if
 * any, as a non-fatal report. Lower levels are dropped.
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // WARN is 5, so only WARN, ERROR and ASSERT (5 to 7) get through.
        if (priority < Log.WARN) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        // With a tag the line reads, for example, "Home: load failed".
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        if (t != null) crashlytics.recordException(t)
    }
}
