/*
 * Reads app settings from Firebase Remote Config and turns each JSON string key into a typed
 * config object with Gson. A missing or malformed value gives a default or null. fetch() should
 * run first: it sets the fetch interval from the active CONFIG value, fetches and activates new
 * values, then records ad flags as analytics user properties. Getters read the active values on
 * every call and keep no cache, so a later fetch changes what they return. The ad getters depend
 * on isAdmobEnabled(), and the properties at the end expose the same getters under property names.
 */
package app.media3

import app.model.AnimeConfig
import app.util.convertToVersion
import app.util.isProUser
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import ixvelio.app.remove.data.AppOpenAdsConfig
import ixvelio.app.remove.data.AvailableTiersConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.data.NativeAdsConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.data.VersionConfig
import timber.log.Timber
import java.util.concurrent.TimeUnit

object RemoteConfigRepository {

    private val gson = Gson()

    private val configValues = Firebase.remoteConfig.getAll()

    suspend fun fetch() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The interval comes from the CONFIG value that is active before this fetch, so a new
            // interval takes effect only on the next call; for example, 12 hours gives 43200
            // seconds, and a null interval gives 0, which removes throttling.
            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(getFetchConfig().fetchIntervalInHours ?: 0L))
                .build()
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings).await()
            // Awaited after the settings so that this fetch already uses the new minimum interval.
            remoteConfig.fetchAndActivate().await()
            // User properties are set after activation so they reflect the new values; when ads
            // are off the ad getters return null, so each flag below becomes "false".
            Firebase.analytics.setUserProperty("ads_enabled", isAdmobEnabled().toString())
            Firebase.analytics.setUserProperty("native_ads_enabled", (getNativeAdsConfig()?.enable == true).toString())
            Firebase.analytics.setUserProperty("app_open_ads_enabled", (getAppOpenAdsConfig()?.enable == true).toString())
            Firebase.analytics.setUserProperty("interstitial_ads_enabled", (getInterstitialAdsConfig()?.enable == true).toString())
        } catch (e: Exception) {
            // Any exception skips every step after the one that threw, so user properties may not
            // be updated on this run.
            Timber.e(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            Timber.tag("LogService").e(null as Throwable?, message)
        }
    }

    // Ads
    fun isAdmobEnabled(): Boolean {
        // Version name of this build
        val appVersion = "3.4.1".convertToVersion()
        // Ads are enabled only when this build's version is at or below VERSION_ENABLE_ADMOB and
        // isProduct() is false. For example, a remote "3.5.0" enables ads for 3.4.1, while "3.4.0"
        // disables them. Premium users get no ads.
        return appVersion <= Firebase.remoteConfig.getString("VERSION_ENABLE_ADMOB").convertToVersion() && !isProUser()
    }

    /**
     * Null both when ads are disabled and when APP_OPEN_ADS is empty or cannot be parsed.
     */
    fun getAppOpenAdsConfig(): AppOpenAdsConfig? {
        return if (isAdmobEnabled()) {
            getData(Firebase.remoteConfig.getString("APP_OPEN_ADS"), AppOpenAdsConfig::class.java)
        } else null
    }

    fun getNativeAdsConfig(): NativeAdsConfig? {
        return if (isAdmobEnabled()) {
            getData(Firebase.remoteConfig.getString("NATIVE_ADS"), NativeAdsConfig::class.java)
        } else null
    }

    fun getInterstitialAdsConfig(): InterstitialAdsConfig? {
        return if (isAdmobEnabled()) {
            getData(Firebase.remoteConfig.getString("INTERSTITIAL_ADS"), InterstitialAdsConfig::class.java)
        } else null
    }

    fun getFetchConfig(): FetchConfig {
        return getData(Firebase.remoteConfig.getString("CONFIG"), FetchConfig::class.java) ?: FetchConfig.defaultConfig
    }

    fun getRestyleConfig(): RestyleConfig? {
        return getData(Firebase.remoteConfig.getString("RESTYLE_IMAGE_CONFIG"), RestyleConfig::class.java)
    }

    fun getEnhanceImageConfig(): EnhanceImageConfig {
        return getData(Firebase.remoteConfig.getString("ENHANCE_IMAGE_CONFIG"), EnhanceImageConfig::class.java) ?: EnhanceImageConfig.defaultConfig
    }

    /**
     * 1200 applies whenever the parsed or default config leaves standardDimension null.
     */
    fun getStandardDimension(): Int = getRemoveObjectConfig().standardDimension ?: 1200

    fun getRemoveObjectConfig(): RemoveObjectConfig {
        return getData(Firebase.remoteConfig.getString("REMOVE_OBJECT_CONFIG"), RemoveObjectConfig::class.java)
            ?: RemoveObjectConfig.default
    }

    fun getServicesConfig(): ServicesConfig {
        return getData(Firebase.remoteConfig.getString("SERVICES_CONFIG"), ServicesConfig::class.java)
            ?: ServicesConfig.default
    }

    fun getAnimeTransformConfig(): AnimeConfig {
        // The fallback is used when ANIME_TRANSFORM_CONFIG is empty or not valid JSON for
        // AnimeConfig.
        return getData(Firebase.remoteConfig.getString("ANIME_TRANSFORM_CONFIG"), AnimeConfig::class.java)
            ?: AnimeConfig(1280L, listOf("super", "simple"), false)
    }

    fun getAvailableTiersConfig(): AvailableTiersConfig {
        return getData(Firebase.remoteConfig.getString("AVAILABLE_TIERS"), AvailableTiersConfig::class.java)
            ?: AvailableTiersConfig.defaultConfig
    }

    fun getVersionConfig(): VersionConfig? {
        return getData(Firebase.remoteConfig.getString("VERSION_CONFIG"), VersionConfig::class.java)
    }

    fun getPremiumPlans(): List<PremiumPlan>? {
        // A TypeToken is needed here because getData takes a plain Class, which cannot carry the
        // List element type after erasure.
        val json = Firebase.remoteConfig.getString("PREMIUM_PLANS")
        return try {
            Gson().fromJson(json, object : TypeToken<List<PremiumPlan>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gson returns null for an empty string, such as an unset key, and a parse exception also
     * becomes null, so callers cannot tell a missing value from a malformed one.
     */
    fun <T> getData(json: String, configClass: Class<T>): T? {
        return try {
            gson.fromJson(json, configClass)
        } catch (e: Exception) {
            null
        }
    }

    /** This object, for callers that name it through an instance field. */
    @JvmField
    val instance: RemoteConfigRepository = this

    /**
     * The JvmName renames the getter because getFetchConfig() already exists with the same JVM
     * signature; the same reason applies to the properties below, and each access parses the JSON
     * again.
     */
    val fetchConfig: FetchConfig
        @JvmName("fetchConfigValue") get() = getFetchConfig()

    /** The same as getFetchConfig(). */
    fun getConfig(): FetchConfig = getFetchConfig()

    val nativeAdsConfig: NativeAdsConfig?
        @JvmName("nativeAdsConfigValue") get() = getNativeAdsConfig()

    val restyleConfig: RestyleConfig?
        @JvmName("restyleConfigValue") get() = getRestyleConfig()

    val enhanceImageConfig: EnhanceImageConfig
        @JvmName("enhanceImageConfigValue") get() = getEnhanceImageConfig()

    val removeObjectConfig: RemoveObjectConfig
        @JvmName("removeObjectConfigValue") get() = getRemoveObjectConfig()

    val servicesConfig: ServicesConfig
        @JvmName("servicesConfigValue") get() = getServicesConfig()

    val animeTransformConfig: AnimeConfig
        @JvmName("animeTransformConfigValue") get() = getAnimeTransformConfig()

    val availableTiersConfig: AvailableTiersConfig
        @JvmName("availableTiersConfigValue") get() = getAvailableTiersConfig()

    fun availableTiers(): AvailableTiersConfig = getAvailableTiersConfig()

    /**
     * No JvmName is needed because getStandardDimension2 does not clash with
     * getStandardDimension().
     */
    val standardDimension2: Int
        get() = getStandardDimension()
}
