package util

import android.util.Log
import logging.SelectionViewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps every log line of this run, with its time, level and tag, in SelectionViewModel.logs.
 */
object LoggingTree : Timber.Tree() {
    /**
     * Time of day only, to the millisecond, e.g. 14:03:07.125.
     */
    private val format = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
        val line = "${format.format(Date())} $level/${tag ?: "-"}: $message"
        // A throwable's stack trace follows on the lines after the message.
        SelectionViewModel.logs.add(if (t != null) line + "\n" + Log.getStackTraceString(t) else line)
    }
}
