/*
 * Boots the app process by setting up logging, Firebase, ad lifecycle tracking and Koin, then may
 * fetch the Play install referrer and report the device to a registration API. onCreate stores the
 * singleton instance first, because saveReferrer later reads preferences through it. The referrer
 * fetch runs on an IO coroutine, and its listener always ends in saveReferrer. saveReferrer writes
 * the referrer to the "snap_edit" preferences and, unless a registered flag is already set, posts
 * a registration and sets that flag on success.
 */
package ixvelio.app.remove

import android.app.Application

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner

import app.network.ApiService
import app.network.safeApiCall

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import core.CoreService

import app.di.AppModules
import app.di.AppModules2
import app.di.ExtraModules
import app.di.NetworkModules
import app.di.RestModules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.CrashReportingTree

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService

import timber.log.Timber

import util.LoggingTree
import app.util.SharedPrefUtils

import java.util.Locale

class IxveLioApplication : Application() {

    /**
     * Resolved lazily through Koin on first access, so it must not be read before startKoin runs
     * in onCreate.
     */
    val coreService: CoreService by inject()
    val registrationApi: ApiService by inject()

    override fun onCreate() {
        super.onCreate()

        // Set before anything else so saveReferrer, which reaches preferences only through the
        // companion instance, works from any later callback.
        instance = this

        // Outside PROD both debug trees are planted; CrashReportingTree below is planted in every
        // environment.
        if (BuildConfig.ENV != "PROD") {
            Timber.plant(Timber.DebugTree())
            Timber.plant(LoggingTree)
        }
        Timber.plant(CrashReportingTree())

        if (BuildConfig.ENV != "PROD") {
            Stetho.initializeWithDefaults(this)
        }

        FirebaseApp.initializeApp(this)
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        // Firebase analytics init
        val env =
            when (BuildConfig.ENV) {
                "STAG" -> "STAGING"
                "PROD" -> "PRODUCTION"
                else -> null
            }
        // Only STAG and PROD tag analytics; any other ENV value leaves the ENV user property
        // unset.
        if (env != null) {
            Firebase.analytics.setUserProperty("ENV", env)
        }

        // Firebase remote config defaults
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Configure AdsService
        val adsService = AdsService.instance
        // The same instance is initialised before it is registered for activity callbacks and
        // process lifecycle events.
        AdsService.init(this)
        registerActivityLifecycleCallbacks(adsService)
        ProcessLifecycleOwner.get().lifecycle.addObserver(adsService)

        // Init DI library
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                ExtraModules.extraModule,
                NetworkModules.networkModule,
                AppModules2.appModule,
                AppModules.appModule,
                RestModules.restModule,
            )
        }

        // Must follow startKoin, since this first access of coreService triggers the Koin lookup.
        coreService.initialize()


        // Equal first-install and last-update times mean the package has not been updated since
        // install; both branches below test this.
        val packageInfo = packageManager.getPackageInfo("ixvelio.app.remove", 0)
        val sharePrefUtils = SharedPrefUtils
        // Referrer still missing for a registered or updated install
        if ((sharePrefUtils.isDeviceRegistered || packageInfo.firstInstallTime != packageInfo.lastUpdateTime) && sharePrefUtils.getString(sharePrefUtils.preferences, "REFERRER") == null) {
            // The two branches exclude each other: this one needs a registered device or an
            // updated package, the next an unregistered, never-updated PROD install, so at most
            // one fetch starts per launch.
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                fetchInstallReferrerInfo()
            }
        }
        // First session of a fresh install
        if (!sharePrefUtils.isDeviceRegistered && BuildConfig.ENV == "PROD" && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                fetchInstallReferrerInfo()
            }
        }
    }

    /**
     * Assigned in onCreate just before the fetch is launched; reading it earlier throws.
     */
    lateinit var installReferrerClient: InstallReferrerClient

    private fun fetchInstallReferrerInfo() {
        // An OK response passes the referrer string to saveReferrer, while any other response code
        // or a disconnect passes the empty default.
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    saveReferrer(installReferrerClient.installReferrer.installReferrer)
                } else {
                    saveReferrer()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                saveReferrer()
            }
        })
    }

    fun saveReferrer(referrer: String = "") {
        // The referrer is written before the registration check, so it is stored even when
        // registration is skipped.
        instance.getSharedPreferences("snap_edit", MODE_PRIVATE).edit {
            putString("REFERRER", referrer)
        }

        // Skip if the device is already registered
        if (instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getBoolean("REGISTERED_DEVICE_TOKEN", false)
        ) {
            return
        }

        // Register to server
        CoroutineScope(Dispatchers.IO).launch {
            // A stored COUNTRY_CODE is used first, and the default locale's country otherwise.
            val countryCode = instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getString("COUNTRY_CODE", null)
                ?: Locale.getDefault().country
            val responseResult = safeApiCall {
                val apiService = registrationApi
                val androidId = android.provider.Settings.Secure.getString(
                    contentResolver,
                    android.provider.Settings.Secure.ANDROID_ID,
                )
                val installerPackageName =
                    packageManager.getInstallerPackageName(applicationContext.packageName)
                // A null installer name counts as not installed from the Play Store.
                val isFromPlayStore =
                    if (installerPackageName != null) {
                        installerPackageName == "com.android.vending"
                    } else {
                        false
                    }
                apiService.registerDevice(
                    androidId = androidId,
                    adId = "",
                    installTime = "99702",
                    source = "ads",
                    osVersion = android.os.Build.VERSION.RELEASE,
                    appVersion = "3.4.1",
                    model = android.os.Build.MODEL,
                    countryCode = countryCode,
                    referrer = referrer,
                    isFromPlayStore = isFromPlayStore,
                )
            }

            // Only a Success result sets the flag; any other result leaves it unset.
            if (responseResult is CustomResult.Success) {
                // Update a flag in preferences
                instance.getSharedPreferences("snap_edit", MODE_PRIVATE).edit {
                    putBoolean("REGISTERED_DEVICE_TOKEN", true)
                }
            }
        }
    }

    companion object {
        /**
         * Set at the start of onCreate; accessing it before then throws.
         */
        lateinit var instance: IxveLioApplication
    }
}
