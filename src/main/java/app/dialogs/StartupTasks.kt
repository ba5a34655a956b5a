package app.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.picker.PickEvent

/**
 * The base screen's pick events (BaseViewModel.uiEvents) while it is started: a loading dialog
 * while a picked image is prepared, then the hook of the tool it was prepared for.
 */
object StartupTasks {
    suspend fun runStartupTask(activity: BaseActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.uiEvents.collect { event ->
                if (event != PickEvent.ProcessingPickImage) activity.dismissLoadingDialog()
                when (event) {
                    PickEvent.ProcessingPickImage -> activity.showLoadingDialog()
                    PickEvent.ProcessPickObjectRemovalDone -> activity.onPickupImageEdit()
                    PickEvent.ProcessPickEnhanceDone -> activity.onPickupImageEnhance()
                    PickEvent.ProcessPickRestyleDone -> activity.onPickupImageRestyle()
                    PickEvent.ProcessPickAnimeDone -> activity.onPickupImageAnimeDone()
                    PickEvent.ProcessPickFailed -> activity.onPickupImageFailed()
                    // Cancel only closes the loading dialog; no hook runs.
                    PickEvent.ProcessPickCancelled -> Unit
                }
            }
        }
    }
}
