package app.editor.handlers

import android.graphics.Bitmap
import ixvelio.app.remove.screen.editor.EditPhotoActivity

/**
 * What the remove button hands over (IxveLioPadView.exportSelectedObjects): the selected objects'
 * mask ids and types and the brush mask; they are erased, or with nothing marked the loading ends.
 */
class SelectedObjectsExport(private val activity: EditPhotoActivity) : (List<String>, List<String>, Bitmap?) -> Unit {
    override fun invoke(selectedIds: List<String>, selectedObjects: List<String>, brushBitmap: Bitmap?) {
        // With nothing selected and no brush stroke, no erase runs and the loading shown for the
        // tap is ended. A brush mask alone is enough to erase.
        if (selectedIds.isEmpty() && brushBitmap == null) {
            activity.hideLoading()
            return
        }
        activity.viewModel.eraseObjects(selectedIds, selectedObjects, brushBitmap)
    }
}
