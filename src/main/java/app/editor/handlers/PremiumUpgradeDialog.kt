package app.editor.handlers

import android.app.Dialog
import ixvelio.app.remove.screen.editor.EditPhotoActivity

/** The Best tier of the save dialog: the premium screen; a purchase there saves at Best quality. */
class PremiumUpgradeDialog(private val activity: EditPhotoActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // The dialog is left as it is; the string names the entry point.
        activity.openPremium("select_tier_popup")
    }
}
