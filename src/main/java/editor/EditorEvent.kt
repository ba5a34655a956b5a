package editor

/** One-shot events of the enhance screen (EnhanceImageViewModel.editorEvent), handled by SetupEventContinuation. */
sealed class EditorEvent {
    /** A new image replaces the current one; every state of the old one is dropped. */
    object NewImage : EditorEvent()

    /** An upload is running: input is blocked until it ends. */
    object Loading : EditorEvent()

    /** The first result of this image is on screen (the tutorial may start). */
    object Ready : EditorEvent()

    /** The user left while an upload ran. */
    object Close : EditorEvent()

    /** An enhancement ended with its result shown. */
    object Finish : EditorEvent()

    object Idle : EditorEvent()

    /** A face model is being applied. */
    object Processing : EditorEvent()

    /**
     * A gallery save has started. Saved follows on success, and Completed follows when nothing was
     * saved.
     */
    object SavingImage : EditorEvent()

    /** An enhancement failed (its error is shown; the retry button stays). */
    object Cancel : EditorEvent()

    /** A save ended without a result to show. */
    object Completed : EditorEvent()

    /** The image is in the gallery (SavedImage holds where). */
    object Saved : EditorEvent()

    /** The result has no face to apply a model to. */
    object NoFaces : EditorEvent()

    /** The faces of the previous result no longer apply (another factor is being made). */
    object ClearFaces : EditorEvent()
}
