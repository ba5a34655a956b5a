package app.state

/** States the photo editor screen goes through. */
enum class ScreenState {
    SavingImage,
    HideSavingImage,
    SaveDone,
    InternetError,
    NoObjectDetected,
    DetectedObject,
    DeleteObjectSuccess,
    ShowInterstitialAds,
}
