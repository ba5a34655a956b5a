package errors

import app.event.ErrorDetail

/** Which screen's loading failed, so its error dialog can retry that load. */
sealed class ErrorSource : ErrorDetail {
    /**
     * One object per screen whose load can be retried.
     */
    sealed class Screen : ErrorSource() {
        object EffectSelection : Screen()
    }
}
