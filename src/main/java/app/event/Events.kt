package app.event

/** What kind of failure an error event reports: backend down (1500), no network (1600), or the API. */
enum class ErrorCode { SERVER_OUTAGE, NETWORK, API }

/** What an error event carries so the screen can retry the failed step. */
interface ErrorDetail

/** One-shot error events of a screen. */
sealed class ErrorEvent {
    /**
     * detail goes to the screen's retry unchanged and may be null.
     */
    data class Error(val code: ErrorCode, val message: String?, val detail: ErrorDetail?) : ErrorEvent()

    /**
     * A Failure carries no code; the error dialog always shows it as an API error.
     */
    data class Failure(val payload: Any?) : ErrorEvent()
}

/** Progress of a long step (purchase, upload) as the screen shows it. */
sealed class PurchaseState {
    object Idle : PurchaseState()

    data class Loading(val messageRes: Int) : PurchaseState()

    data class Progress(val message: Int) : PurchaseState()

    data class UploadProgress(val progress: Int) : PurchaseState()

    companion object {
        /** The state before anything started. */
        @JvmField
        val INITIAL: PurchaseState = Idle
    }
}
