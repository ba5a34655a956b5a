package ixvelio.app.remove.screen.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home.listeners.HomeViewModel
import app.home.listeners.HomeViewModel.HomeState
import backend.BackendServer
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.TestBackend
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

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stopDi() = stopKoin()

    private fun homeViewModel(): HomeViewModel = GlobalContext.get().get()

    @Test
    fun homeOffersItsFirstRunContentInOrderUntilEachWasShown() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val order = mutableListOf<HomeState>()
        var viewModel = homeViewModel()
        order += viewModel.screenState.value
        // The add-photo tutorial is closed, then each popup reports that Home showed it.
        viewModel.dismissTutorial()
        order += viewModel.screenState.value
        prefs.edit().putBoolean("SHOW_ENHANCE_ANNOUNCEMENT", true).apply()
        viewModel.postEvent(HomeState.OnboardPopup)
        order += viewModel.screenState.value
        viewModel.postEvent(HomeState.Idle)
        order += viewModel.screenState.value
        assertEquals(listOf(HomeState.Tutorial, HomeState.OnboardPopup, HomeState.Idle, HomeState.Dismissed), order)

        // A new Home skips what its preferences say was shown and what the user accepted.
        prefs.edit().putBoolean("HAD_SHOW_HOME_TUTORIAL", true).putBoolean("SHOW_ENHANCE_TOOLTIP", true)
            .putLong("SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT", 1L).apply()
        viewModel = homeViewModel()
        assertEquals(HomeState.Hidden, viewModel.screenState.value)
    }

    @Test
    fun homeAdsReachTheAdQueue() {
        val viewModel = homeViewModel()
        val ads = mutableListOf<NativeAd>()
        viewModel.adQueue.subscribe { ads += it }
        viewModel.loadAds()
        assertTrue(TestBackend.await { ads.isNotEmpty() })
        viewModel.onExitApp()
        assertTrue(viewModel.adQueue.hasComplete())
    }

    @Test
    fun exitScreenClosesTheTaskAfterASecond() {
        val exit = Robolectric.buildActivity(ExitAppActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900))
        assertFalse(exit.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(exit.isFinishing)
    }
}
