package ixvelio.app.remove

import app.media3.RemoteConfigRepository
import app.model.AnimeConfig
import ixvelio.app.remove.data.FetchConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Keys with a missing or broken value fall back as RemoteConfigRepository says. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @After
    fun stopDi() = stopKoin()

    @Test
    fun brokenOrMissingValuesFallBack() {
        // The map is the Remote Config instance's own defaults, so each edit below changes what
        // the repository reads on its next call.
        val values = TestBackend.remoteConfig()
        assertTrue(RemoteConfigRepository.isAdmobEnabled())
        assertEquals(15L, RemoteConfigRepository.getFetchConfig().requestTimeoutInSecond)

        // Three kinds of bad input, three fallbacks: broken JSON gives the default fetch config, a
        // missing key gives a built-in anime config, and a wrong JSON shape gives null.
        values["CONFIG"] = "{not json"
        values.remove("ANIME_TRANSFORM_CONFIG")
        values["APP_OPEN_ADS"] = "[1, 2]"
        assertEquals(FetchConfig.defaultConfig, RemoteConfigRepository.getFetchConfig())
        assertEquals(AnimeConfig(1280L, listOf("super", "simple"), false), RemoteConfigRepository.getAnimeTransformConfig())
        assertNull(RemoteConfigRepository.getAppOpenAdsConfig())

        // No VERSION_ENABLE_ADMOB: no ads, so no ad configs at all.
        values.remove("VERSION_ENABLE_ADMOB")
        assertFalse(RemoteConfigRepository.isAdmobEnabled())
        assertNull(RemoteConfigRepository.getInterstitialAdsConfig())
    }
}
