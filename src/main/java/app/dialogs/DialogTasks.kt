package app.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.ErrorCode
import app.event.ErrorEvent
import kotlinx.coroutines.launch

/**
 * The base screen's error events and one-shot view events while it is started: an error shows the
 * error dialog, whose retry hands the failed step back to the screen (retry); a view event goes to
 * handleUiEvent.
 */
object DialogTasks {
    suspend fun runDialogTask(activity: BaseActivity) {
        // Both collectors run side by side only while started. They are cancelled on stop, so no
        // dialog opens over a stopped screen.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.errorsFlow.collect { event ->
                    when (event) {
                        is ErrorEvent.Error -> activity.showErrorDialog(event.code, event.message) { dialog ->
                            dialog?.dismiss()
                            // The dialog is closed before the step runs again. detail may be null
                            // and is passed on as it is.
                            activity.retry(event.detail)
                        }

                        is ErrorEvent.Failure -> activity.showErrorDialog(ErrorCode.API, null, DismissDialogThenRetry(activity, event))
                    }
                }
            }
            launch {
                activity.viewModel.pickEventFlow.collect { activity.handleUiEvent(it) }
            }
        }
    }
}
