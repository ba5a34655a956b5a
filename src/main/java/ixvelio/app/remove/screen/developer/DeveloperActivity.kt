package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.dialogs.BaseActivity
import app.remove.dialog.NavigationClickListener
import developer.CopyLogsClickListener
import ixvelio.app.remove.R
import logging.SelectionViewModel

/**
 * The developer log viewer (staging builds only): lists the lines that util.LoggingTree kept in
 * this run; the toolbar copies them to the clipboard or goes back.
 */
class DeveloperActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
        toolbar.inflateMenu(R.menu.menu_developer)
        toolbar.menu.findItem(R.id.copyLogs).setOnMenuItemClickListener(CopyLogsClickListener(this))
    }

    /**
     * Read on every resume, so lines logged while the screen was away show on return.
     */
    override fun onResume() {
        super.onResume()
        // Copied under the list's own lock, so no log written meanwhile changes it during the
        // copy; the adapter gets that snapshot.
        val lines = synchronized(SelectionViewModel.logs) { SelectionViewModel.logs.toList() }
        findViewById<ListView>(R.id.lvLogs).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
    }
}
