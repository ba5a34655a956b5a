package ixvelio.app.remove.screen.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.epoxy.BaseServiceEpoxyModel
import app.epoxy.BaseServiceBottomSheetEpoxyModel
import app.home.listeners.HomeViewModel
import app.home.listeners.HomeViewModel.HomeState
import app.remove.dialog.CommonDialogFragment
import app.remove.dialog.ExitAppDialog
import backend.BackendServer
import com.airbnb.epoxy.EpoxyViewHolder
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.TestBackend
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home: reached from the launcher, its services, each tool, the permission and update dialogs, and exit. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * One backend for the whole class, started before the first test and stopped after the last.
     */
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stopDi() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launcher's screen, then the Home it hands off to. */
    @Suppress("UNCHECKED_CAST")
    private fun home(): HomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher entry is read from the package's launch intent instead of being named. The
        // unchecked cast is why the warning is suppressed.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // The launcher screen moves on only later, so poll until it starts something.
        assertTrue(TestBackend.await { shadowOf(splash).peekNextStartedActivity() != null })
        // Work that Home posts during setup runs before it is returned.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get().also { idle() }
    }

    /** What Home starts next, once its animations have run. */
    private fun started(home: HomeActivity): Intent? {
        // Home starts the next screen after delayed animations, which idle() alone would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shadowOf(home).nextStartedActivity
    }

    /** The services a list shows, in its order, with their views. */
    private fun services(list: RecyclerView): Map<String, View> =
        (0 until list.adapter!!.itemCount).associate { position ->
            val holder = list.findViewHolderForAdapterPosition(position) as EpoxyViewHolder
            // Home's list holds BaseServiceEpoxyModel and the sheet's the other type; any other
            // model fails the cast. A position that is not laid out has no holder and fails too.
            // associate keeps adapter order in the keys.
            when (val model = holder.model) {
                is BaseServiceEpoxyModel -> model.service.service
                else -> (model as BaseServiceBottomSheetEpoxyModel).service.service
            } to holder.itemView
        }

    @Test
    fun launcherReachesHomeWithTheEnabledServicesInTheirOrder() {
        // Enabled ones, by index, the first of each service, at most four.
        TestBackend.remoteConfig()["SERVICES_CONFIG"] = ("""{"services":[{"service":"anime","enable":true,"index":2},
            {"service":"restyle","enable":true,"index":0},{"service":"remove_object","enable":false,"index":1},
            {"service":"restyle","enable":true,"index":1},{"service":"enhance_image","enable":true,"index":3},
            {"service":"remove_object","enable":true,"index":4},{"service":"video","enable":true,"index":5}]}""")
        val home = home()
        // Enabled ones sorted by index, a repeated service dropped: restyle 0, anime 2,
        // enhance_image 3, remove_object 4. The disabled remove_object at 1 does not count, and
        // video at 5 is past four.
        assertEquals(listOf("restyle", "anime", "enhance_image", "remove_object"), services(home.binding.rvServices).keys.toList())
        // A free user: the unlock banner, no pro badge, and the ad stand-in's native ad in its slot.
        assertTrue(home.binding.ivUnlockProBanner.isVisible)
        assertFalse(home.binding.ivProBadge.isVisible)
        // The native ad arrives after Home is shown, so poll for it.
        assertTrue(TestBackend.await { home.binding.nativeAdView.isVisible })
        assertTrue(home.binding.nativeAdView.findViewById<TextView>(R.id.tvHeadline).text.isNotEmpty())
    }

    @Test
    fun homeOpensWhenRemoteConfigEnablesNoService() {
        TestBackend.remoteConfig()["SERVICES_CONFIG"] = """{"services":[{"service":"anime","enable":false,"index":0}]}"""
        // No enabled service leaves the list empty but still opens Home.
        assertEquals(0, home().binding.rvServices.adapter!!.itemCount)
    }

    @Test
    fun eachToolWithStoragePermissionOpensItsScreen() {
        // Granted up front so each tool starts its screen directly, without Dexter.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = home()
        val sheet = home.binding.toolsView
        for ((service, tool, feature) in listOf(Triple("remove_object", R.id.remove_object, "REMOVAL"),
                Triple("enhance_image", R.id.enhance_image, "ENHANCE"), Triple("restyle", R.id.restyle_photo, "RESTYLE"), Triple("anime", R.id.anime, null))) {
            // From its service card, then from the tools sheet that the add-photo button opens: its tool, its service.
            services(home.binding.rvServices).getValue(service).performClick()
            val opened = mutableListOf(started(home)!!)
            // Two ways out of the sheet: the tool's own view by id, and the service's card inside
            // the sheet's list.
            for (pick in listOf<() -> View>({ sheet.findViewById(tool) }, { services(sheet.findViewById(R.id.rvServicesBottomSheet)).getValue(service) })) {
                home.binding.vAddPhoto.performClick()
                // The sheet opens through an animation, so let 500 ms pass before checking it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                assertEquals(View.VISIBLE, sheet.visibility)
                pick().performClick()
                opened += started(home)!!
                assertEquals(View.GONE, sheet.visibility)
            }
            for (next in opened) {
                // Each service gives three intents. Anime carries no FEATURE and goes to effect
                // selection; the others go to the picker with their feature.
                assertEquals((if (feature == null) EffectSelectionActivity::class.java else ImagePickerActivity::class.java).name, next.component!!.className)
                assertEquals(feature, next.getStringExtra("FEATURE"))
            }
        }
    }

    @Test
    fun deniedStorageShowsThePermissionDialogWhoseButtonOpensTheAppSettings() {
        val home = home()
        home.binding.btnRestyle.performClick()
        idle()
        // Storage is not granted in this test, so Home starts Dexter's activity.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        // The denial answers Dexter's own last request, with its code and permissions.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val dialog = home.permissionDialog
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.vGoSetting.performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen needs the "package:" scheme with the app's package name.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun aForcedUpdateHoldsHomeBehindADialogWhoseButtonOpensTheStore() {
        TestBackend.remoteConfig()["VERSION_CONFIG"] = """{"is_force_update":true,"is_new_update":true,"url":"https://store.example/app"}"""
        val home = home()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        // Not cancelable, so back or a tap outside cannot clear it.
        assertFalse(dialog.isCancelable)
        assertEquals(app.getString(R.string.popup_force_update_title), dialog.binding.tvTitle.text.toString())
        dialog.binding.vPrimary.performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.example/app", store.dataString)
    }

    @Test
    fun backOnHomeAsksThenTheExitScreenClosesTheAppAfterASecond() {
        val home = home()
        home.onBackPressed()
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<ExitAppDialog>().single().binding.btnExit.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ExitAppActivity::class.java.name, next.component!!.className)
        assertTrue(home.isFinishing)
        // No more ads go to the Home that is left.
        assertTrue(home.viewModel.adQueue.hasComplete())
        val exit = Robolectric.buildActivity(ExitAppActivity::class.java, next).setup().get()
        // 900 ms then 200 more: the exit screen closes after 900 ms and no later than 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertFalse(exit.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(exit.isFinishing)
    }

    @Test
    fun homeOffersItsFirstRunContentInOrderUntilEachWasShown() {
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val order = mutableListOf<HomeState>()
        // The test relies on each get returning a new model, which reads the preferences again.
        var viewModel: HomeViewModel = GlobalContext.get().get()
        order += viewModel.screenState.value
        // The add-photo tutorial is closed, then each popup reports that Home showed it.
        viewModel.dismissTutorial()
        order += viewModel.screenState.value
        prefs.edit().putBoolean("SHOW_ENHANCE_ANNOUNCEMENT", true).apply()
        viewModel.postEvent(HomeState.OnboardPopup)
        order += viewModel.screenState.value
        viewModel.postEvent(HomeState.Idle)
        order += viewModel.screenState.value
        // Tutorial, then the onboard popup, then Idle, then Dismissed once each has been reported.
        assertEquals(listOf(HomeState.Tutorial, HomeState.OnboardPopup, HomeState.Idle, HomeState.Dismissed), order)

        // A new Home skips what its preferences say was shown and what the user accepted.
        prefs.edit().putBoolean("HAD_SHOW_HOME_TUTORIAL", true).putBoolean("SHOW_ENHANCE_TOOLTIP", true)
            .putLong("SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT", 1L).apply()
        viewModel = GlobalContext.get().get()
        assertEquals(HomeState.Hidden, viewModel.screenState.value)
    }
}
