package app.editor.handlers

import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity

/** The Standard tier of the save dialog: the ON_SAVE interstitial (if any), then the save. */
class SaveInterstitialCheck(private val activity: EditPhotoActivity) : () -> Unit {
    override fun invoke() {
        // Saving is left to the callback, so it follows the ad.
        AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_SAVE, SaveLoadingStart(activity))
    }
}
