package ixvelio.app.remove.screen.developer

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import util.LoggingTree

@RunWith(RobolectricTestRunner::class)
class DeveloperTest {
    /**
     * Planted Timber trees are global. Uprooting the log store keeps this test's lines out of
     * later tests.
     */
    @After
    fun stopDi() {
        Timber.uproot(LoggingTree)
        stopKoin()
    }

    @Test
    fun listsTheLoggedLinesAndCopiesThem() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A staging build plants the log store (IxveLioApplication, ENV != PROD).
        Timber.plant(LoggingTree)
        // Lines show as "<priority>/<tag>: <message>" after a prefix, so the check matches on the
        // end.
        Timber.tag("Upload").w("scan took 3 s")
        val activity = Robolectric.buildActivity(DeveloperActivity::class.java, Intent(app, DeveloperActivity::class.java))
            .setup().get()
        val list = activity.findViewById<ListView>(R.id.lvLogs)
        val shown = (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
        assertTrue(shown.any { it.endsWith("W/Upload: scan took 3 s") })

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.copyLogs, 0)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("W/Upload: scan took 3 s"))

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        assertTrue(activity.isFinishing)
    }
}
