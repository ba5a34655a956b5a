package app.editor.handlers

import app.dialogs.NotWatchedAdToast
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity

/**
 * The High tier of the save dialog: a rewarded ad, then the save at High quality. An ad not
 * watched to the end saves nothing; with no ad to show, the image is saved at once.
 */
class SaveAdFlow(private val activity: EditPhotoActivity) : () -> Unit {
    override fun invoke() {
        // The same High save runs after the reward and when no ad can be shown. Only an ad not
        // watched to the end shows a toast.
        AdsService.showRewardAd(
            activity,
            AdsService.AdsPosition.ON_SAVE,
            { activity.viewModel.saveLargeImageToGallery(ImageQuality.HIGH) },
            NotWatchedAdToast(activity),
            { activity.viewModel.saveLargeImageToGallery(ImageQuality.HIGH) },
            true,
        )
    }
}
