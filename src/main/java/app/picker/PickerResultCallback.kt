package app.picker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.BaseActivity

/**
 * Result of the image picker (or of the screen it opened). With SHOULD_SEND_RESULT the picker
 * sends the chosen image back, which goes to [onPicked] with its sample flag; any other OK result
 * (a tool closed with extra_close) asks the screen to refresh.
 */
class PickerResultCallback(
    private val activity: BaseActivity,
    private val onPicked: ((Uri) -> Unit)? = null,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result does nothing, not even a refresh.
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data
        // Without onPicked, a returned image only triggers a refresh.
        if (uri != null && onPicked != null) {
            // Set before onPicked runs so it can read the flag. A missing extra counts as not a
            // sample.
            activity.isSampleImage = result.data?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true
            onPicked.invoke(uri)
        } else {
            activity.onRefresh()
        }
    }
}
