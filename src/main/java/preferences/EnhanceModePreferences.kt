package preferences

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/**
 * Whether the user chose an enhance mode to keep ("IS_ENHANCE_MODE_REMEMBERED" in the app's
 * preferences): the picker then skips the mode sheet. False until set.
 */
fun isEnhanceModeRemembered(): Boolean =
    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        .getBoolean("IS_ENHANCE_MODE_REMEMBERED", false)
