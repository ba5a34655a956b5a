/*
 * Handles a developer-screen menu click by putting the shared log lines from SelectionViewModel on
 * the clipboard as plain text, then showing a short toast.
 */
package developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import ixvelio.app.remove.R
import logging.SelectionViewModel
import ixvelio.app.remove.screen.developer.DeveloperActivity

// Copies the collected log lines to the clipboard, labelled with the app name and version.
class CopyLogsClickListener(
    val activity: DeveloperActivity
) : MenuItem.OnMenuItemClickListener {
    /**
     * Returning true tells the menu the click was consumed, so it is not passed on further.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip text joins the logs with newlines, one entry per line, so an empty log list
        // yields an empty clip.
        val clip = ClipData.newPlainText(
            String.format(
                "%s - version: %s",
                activity.getString(R.string.app_name),
                155
            ),
            SelectionViewModel.logs.joinToString("\n")
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "Logs were copied to the clipboard", Toast.LENGTH_SHORT).show()
        return true
    }
}
