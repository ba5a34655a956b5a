package repository

import android.content.Context

/** Source of the device's photos and albums (read through the context's content resolver). */
class ImageRepository(val context: Context)
