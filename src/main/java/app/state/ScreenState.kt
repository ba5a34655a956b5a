package app.state

/**
 * States the photo editor screen goes through. EditPhotoObserveData handles them by position, so
 * the order is the order of its branches.
 */
enum class ScreenState {
    /**
     * Ordinals matter: reordering or inserting entries changes which branch handles each state.
     */
    HideSavingImage,
    NoObjectDetected,
    InternetError,
    DetectedObject,
    EditUndone,
    DeleteObjectSuccess,
    SaveDone,
    ClearEditing,
    SomethingWrong,
    RemovingObject,
    ShowInterstitialAds,
    SavingImage,
    CloseEditor,
}
