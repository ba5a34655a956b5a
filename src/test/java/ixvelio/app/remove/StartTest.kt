package ixvelio.app.remove

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import ixvelio.app.remove.util.AliveMonitorService
import ixvelio.app.remove.screen.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * One backend serves every test in the class. It starts before the first test and stops after
     * the last.
     */
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * The manifest's Application starts Koin in every test. Stopping it lets the next test start
     * it again.
     */
    @After
    fun stopDi() = stopKoin()

    @Test
    fun launcherStartsRegistersAndHandsOffToHome() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // onCreate read the (missing) install referrer, stored it and registered the device.
        assertTrue(TestBackend.await { prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) })
        // The missing referrer is stored as an empty string, not left absent. If it were absent,
        // the null default would fail this check.
        assertEquals("", prefs.getString("REFERRER", null))
        val registration = backend.lastRequest("api/v1/devices/register")
        assertEquals("3.4.1", registration.fields["app_version"])
        assertEquals("99702", registration.fields["install_time"])

        // The launcher activity is looked up from the manifest, so the test follows whichever
        // splash class is declared there.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        // First launch: the splash keeps the process watched.
        assertEquals(AliveMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The hand-off to Home happens later. Peeking leaves the queued start for the next line to
        // take.
        assertTrue(TestBackend.await { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // On the way the splash showed the app-open ad of the first launch.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.any { it.startsWith("event APP_OPEN_ADS_FIRST_LAUNCH") })
        assertTrue(events.any { it.startsWith("event ADS_OPEN") && "APP_OPEN_ADS" in it })
    }

    @Test
    fun removingTheTaskEndsTheFirstLaunch() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val service = Robolectric.buildService(AliveMonitorService::class.java).create().get()
        // The removed task's intent is passed as null, and first_launch must still turn false.
        service.onTaskRemoved(null)
        assertFalse(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true))
    }
}
