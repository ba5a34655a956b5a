package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import ixvelio.app.remove.R
import java.io.File

/** Authority of the app's FileProvider (declared in the manifest, paths in res/xml/file_paths). */
const val FILE_PROVIDER_AUTHORITY = "ixvelio.app.remove.provider"

/** A content:// URI that other apps may read for a file under the app's files or cache. */
fun getUriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)

/** False for null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Small helpers that Java and Kotlin callers share. */
object MediaUtils {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /**
     * Same as uriFor; both go to the top-level getUriForFile.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri = app.util.getUriForFile(context, file)

    @JvmStatic
    fun uriFor(context: Context, file: File): Uri = app.util.getUriForFile(context, file)

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network and no capabilities both count as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This capability says the network should reach the internet; it does not check that it
        // does.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether a remote-config switch is on: true only for a non-null true. */
    @JvmStatic
    fun isAvailable(value: Boolean?): Boolean = value == true

    /** Tells the user that the device has no connection. */
    @JvmStatic
    fun showError(activity: Activity) {
        // Uses the activity as context, so call it while the activity is alive.
        Toast.makeText(activity, R.string.popup_error_no_connection_body, Toast.LENGTH_LONG).show()
    }
}
