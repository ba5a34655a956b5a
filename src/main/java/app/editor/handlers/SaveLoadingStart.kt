package app.editor.handlers

import ixvelio.app.remove.screen.editor.EditPhotoActivity

/** Runs after the ON_SAVE ad: saves the edited image at the standard (preview) size. */
class SaveLoadingStart(private val activity: EditPhotoActivity) : () -> Unit {
    override fun invoke() {
        // Preview size only; High and Best use saveLargeImageToGallery.
        activity.viewModel.saveImageToGallery()
    }
}
