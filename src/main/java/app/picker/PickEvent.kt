package app.picker

/** Steps of preparing a picked photo for a feature. */
sealed class PickEvent {
    /**
     * The in-progress step. Each Done object names the feature the photo was prepared for.
     */
    object ProcessingPickImage : PickEvent()
    object ProcessPickAnimeDone : PickEvent()
    object ProcessPickEnhanceDone : PickEvent()
    object ProcessPickObjectRemovalDone : PickEvent()
    object ProcessPickRestyleDone : PickEvent()
    object ProcessPickFailed : PickEvent()
    object ProcessPickCancelled : PickEvent()
}
