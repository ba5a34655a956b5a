package ixvelio.app.remove.repository;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.NativeAdListener;
import app.media3.RemoteConfigRepository;
import app.callbacks.DeviceInfoCallback;
import listeners.RewardEarnedListener;
import app.util.MediaUtils;

import da.d4_2;
import da.f0_2;
import da.f2_2;
import da.f_2;
import da.g2_2;
import da.k0_2;
import da.n3_2;
import da.o;
import da.p3_2;
import da.p_2;
import da.w3_2;
import da.x2_2;
import da.x3;
import da.y2_2;

import fb.f20;
import fb.fl;
import fb.g51;
import fb.i80;
import fb.jr;
import fb.ls;
import fb.p50;
import fb.pz;
import fb.tp;
import fb.z70;
import fb.zp;

import fh.l_2;

import na.b_2;
import na.c_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AppOpenAdsConfig;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.data.NativeAdsConfig;
import ixvelio.app.remove.screen.home.ExitAppActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import ug.m_2;

import w9.e_2;
import w9.q;

import java.util.Date;
import java.util.Objects;

/**
 * Singleton that tracks the current activity and holds one cached ad per slot in static fields, so
 * every screen shares the same loaded ads.
 */
@SuppressLint("StaticFieldLeak")
public final class AdsService implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    @Keep
    public enum AdsPosition {
        HOME,
        ON_REMOVE,
        ON_SAVE,
        IMAGE_PICKER,
        ENHANCING,
        RESTYLING,
        ON_SAVE_RESTYLE,
        ON_SAVE_ENHANCE,
        MAX_FREE_REWARD_ADS,
        APP_OPEN,
        CONFIRM_EXIT,
        ANIME,
        ANIME_STYLE
    }

    /**
     * The constructor is private; this is the only instance, registered for both activity and
     * process lifecycle events.
     */
    public static final AdsService instance = new AdsService();

    /**
     * Must be set before any load method runs, since every load resolves its ad unit id through
     * it.
     */
    public static Application application;

    public static ga.a_2 interstitialAd = null;
    public static ga.a_2 onRemoveInterstitialAd = null;
    public static ga.a_2 enhancingInterstitialAd = null;
    public static ga.a_2 restylingInterstitialAd = null;
    public static ga.a_2 animeInterstitialAd = null;
    public static ga.a_2 appOpenInterstitialAd = null;

    public static b_2 onSaveRewardAd = null;
    public static b_2 onSaveEnhanceRewardAd = null;
    public static b_2 enhancingRewardAd = null;
    public static b_2 maxFreeRewardAd = null;
    public static b_2 animeRewardAd = null;
    public static b_2 defaultRewardAd = null;

    public static ka.b_2 homeNativeAd;
    public static ka.b_2 exitNativeAd;
    public static ka.b_2 animeStyleNativeAd;
    public static ka.b_2 imagePickerNativeAd;
    public static ka.b_2 saveNativeAd;

    public static y9.a_2 appOpenAd = null;

    /**
     * These flags are set and cleared by the show callbacks and checked by showAppOpenAd so two
     * full-screen ads never overlap.
     */
    public static boolean interstitialShowing = false;
    public static boolean appOpenAdShowing = false;
    public static boolean appOpenAdLoading = false;
    public static boolean rewardAdShowing = false;
    public static boolean rewardEarned = false;

    /**
     * Epoch milliseconds of the last app open load; zero until the first load succeeds.
     */
    public static long appOpenAdLoadTime = 0;

    public static int pendingAdCount = 0;

    public static l_2<? super ka.b_2, m_2> nativeAdCallback = null;

    /**
     * Null after a non-splash activity is destroyed; showAppOpenAd then does nothing.
     */
    public static Activity currentActivity = null;

    private AdsService() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        el.a_2.a.a("Activity: onActivityStarted %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The splash screen is skipped so it never becomes the host for an app open ad on resume.
        if (activity instanceof SplashScreenActivity) return;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The splash screen is skipped here too, so finishing it does not clear the activity that
        // replaced it.
        if (activity instanceof SplashScreenActivity) return;
        currentActivity = null;
    }

    /**
     * Runs when the whole process returns to the foreground, and shows an app open ad unless the
     * top screen is splash, premium or exit.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        el.a_2.a.a("Activity: onStart with %s", currentActivity != null ? currentActivity.getLocalClassName() : null);
        if (currentActivity == null) return;
        if (currentActivity instanceof SplashScreenActivity) return;
        if (currentActivity instanceof PremiumPlanActivity) return;
        if (currentActivity instanceof ExitAppActivity) return;

        // Whether this counts as a first launch comes from the "first_launch" preference, which
        // defaults to true, so a missing value uses the first-launch config flag.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)) {
            AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
            // A missing config or a missing flag counts as disabled.
            if (MediaUtils.isTrue(config != null ? config.getShowOnResumeFirstLaunchEnabled() : null)) {
                showAppOpenAd(null, null);
            }
        } else {
            AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
            if (MediaUtils.isTrue(config != null ? config.getShowOnResumeEnabled() : null)) {
                showAppOpenAd(null, null);
            }
        }
    }

    public boolean isAppOpenAdEnabled() {
        AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
        return MediaUtils.isTrue(config != null ? config.getEnable() : null);
    }

    public boolean isInterstitialAdEnabled() {
        InterstitialAdsConfig config = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();
        return MediaUtils.isTrue(config != null ? config.getEnable() : null);
    }

    public boolean isMaxFreeRewardAdReady() {
        return maxFreeRewardAd != null;
    }

    /**
     * This method is called to show the ads.
     * This will automatically load the ads on the next call.
     */
    public void showInterstitialAd(@NonNull Activity activity, AdsPosition position, @NonNull fh.a_2<m_2> callback) {
        if (!isInterstitialAdEnabled()) {
            callback.a();
            return;
        }
        ga.a_2 ad;
        switch (position) {
            case ON_REMOVE -> ad = onRemoveInterstitialAd;
            case ENHANCING -> ad = enhancingInterstitialAd;
            case RESTYLING -> ad = restylingInterstitialAd;
            case ANIME -> ad = animeInterstitialAd;
            case APP_OPEN -> ad = appOpenInterstitialAd;
            // Positions without their own slot, such as ON_SAVE or HOME, share the generic
            // interstitial.
            default -> ad = interstitialAd;
        }

        String message = String.format("show interstitial on %s", position.name());
        el.a_2.b_2 logger = el.a_2.a;
        logger.l("LogService");
        logger.a(message);

        // With no cached ad, the remove and save slots are refilled if empty; a slot asked for but
        // unrelated to those two is not refilled here.
        if (ad == null) {
            if (onRemoveInterstitialAd == null) loadInterstitialAd(AdsPosition.ON_REMOVE, null);
            if (interstitialAd == null) loadInterstitialAd(AdsPosition.ON_SAVE, null);
            callback.a();
            return;
        } else {
            String adsLocation;
            // Analytics only tells ON_SAVE apart; every other position is reported as
            // "after_remove".
            if (position == AdsPosition.ON_SAVE) {
                adsLocation = "on_click_save";
            } else {
                adsLocation = "after_remove";
            }

            android.support.v4.media.b_2 fullScreenContentCallback = new InterstitialShowCallback(callback, adsLocation, position);
            ad.b(fullScreenContentCallback);
            ad.d(activity);
        }

    }

    public void loadInterstitialAd(AdsPosition position, fh.a_2<m_2> callback) {
        // APP_OPEN interstitials still load when interstitials are disabled in remote config.
        if (!isInterstitialAdEnabled() && position != AdsPosition.APP_OPEN) {
            if (callback != null) {
                callback.a();
            }
            return;
        }

        // Create a new ad request.
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        int adId;
        switch (position) {
            case ON_REMOVE -> adId = R.string.admob_interstitial_remove;
            case ENHANCING -> adId = R.string.admob_interstitial_enhance;
            case RESTYLING -> adId = R.string.admob_interstitial_restyle;
            // ANIME reuses the restyle ad unit.
            case ANIME -> adId = R.string.admob_interstitial_restyle;
            case APP_OPEN -> adId = R.string.admob_interstitial_app_open;
            default -> adId = R.string.admob_interstitial_save;
        }

        // Send the request to load a new ad.
        ga.a_2.a(
            application,
            application.getString(adId),
            adRequest,
            new InterstitialLoadCallback(callback, position)
        );
    }

    /**
     * Displays the app open if one is available
     */
    public void showAppOpenAd(g51 onShown, fh.a_2<m_2> callback) {
        // Starts a load when nothing is cached, but this call still returns early because
        // appOpenAd is still null.
        if (isAppOpenAdEnabled() && appOpenAd == null)
            loadAppOpenAd(null);

        if (!isAppOpenAdEnabled() || appOpenAdShowing || appOpenAdLoading || interstitialShowing || appOpenAd == null || rewardAdShowing) {
            if (callback != null) callback.a();
            return;
        }

        y9.a_2 myAppOpenAd = appOpenAd;
        Activity activity = currentActivity;
        if (myAppOpenAd == null || activity == null) {
            if (callback != null) callback.a();
            return;
        }

        // The cached ad counts as stale after 4 hours (4 × 3,600,000 ms = 14,400,000 ms); a stale
        // ad is replaced instead of shown.
        boolean isAdAvailable = (new Date().getTime() - appOpenAdLoadTime) > 4 * 3600000L;
        if (isAdAvailable) {
            loadAppOpenAd(null);
            if (callback != null) callback.a();
            return;
        }

        android.support.v4.media.b_2 fullScreenContentListener = new AppOpenShowCallback(callback, onShown);
        myAppOpenAd.a(fullScreenContentListener);
        myAppOpenAd.b(activity);
    }

    /**
     * The callback runs once, right away if app open ads are disabled, otherwise from
     * AppOpenLoadCallback.
     */
    public void loadAppOpenAd(fh.a_2<m_2> callback) {
        if (!isAppOpenAdEnabled()) {
            if (callback != null) {
                callback.a();
            }
            return;
        }

        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);

        String adUnitId = application.getString(R.string.admob_app_open);
        y9.a_2.a_3 adListener = new AppOpenLoadCallback(callback);

        wa.m_2.i(adUnitId, "adUnitId cannot be null.");
        wa.m_2.d("#008 Must be called on the main UI thread.");
        zp.c(application);
        // When both flags are on, the load goes to a background executor and the synchronous path
        // below is skipped.
        if ((Boolean) jr.d.e()) {
            tp flag = zp.G7;
            if ((Boolean) p_2.d.c.a(flag)) {
                z70.b.execute(new y9.b_2(application, adUnitId, adRequest, 1, adListener));
                return;
            }
        }
        g2_2 requestParcel = adRequest.a;
        pz adapterCreator = new pz();
        w3_2 requestFactory = w3_2.a;
        try {
            x3 adSize = x3.g();
            da.m_2 clientApi = o.f.b;
            Objects.requireNonNull(clientApi);
            k0_2 adManager = (k0_2) new f_2(clientApi, application, adSize, adUnitId, adapterCreator).d(application, false);
            // The value 1 is passed as the orientation argument.
            d4_2 orientation = new d4_2(1);
            if (adManager != null) {
                adManager.N3(orientation);
                adManager.f3(new fl(adListener, adUnitId));
                adManager.n1(requestFactory.a(application, requestParcel));
            }
        } catch (RemoteException e) {
            i80.f("#007 Could not call remote method.", e);
        }
    }

    /**
     * Exactly one of the three callbacks runs: onAdsUnavailable at once, or viewed or canceled
     * when the ad closes.
     */
    public void showRewardAd(@NonNull Activity activity, AdsPosition position, @NonNull fh.a_2<m_2> onRewardAdViewed, @NonNull fh.a_2<m_2> onRewardAdCanceled, @NonNull fh.a_2<m_2> onAdsUnavailable, boolean reloadOnClose) {
        b_2 ad = switch (position) {
            case ENHANCING -> enhancingRewardAd;
            case ON_SAVE_ENHANCE -> onSaveEnhanceRewardAd;
            case ANIME -> animeRewardAd;
            case ON_SAVE -> onSaveRewardAd;
            case MAX_FREE_REWARD_ADS -> maxFreeRewardAd;
            default -> defaultRewardAd;
        };

        if (ad == null) {
            onAdsUnavailable.a();
            // Starts a load so a later call can find an ad for this position.
            loadRewardAd(position, NoOpRewardAdAction.INSTANCE);
            return;
        }

        // Reset before showing so a reward from an earlier ad cannot mark this one as viewed.
        rewardEarned = false;
        ad.c(activity, RewardEarnedListener.INSTANCE);

        android.support.v4.media.b_2 fullScreenContentCallback = new RewardAdShowCallback(position, reloadOnClose, onRewardAdViewed, onRewardAdCanceled);

        ad.b(fullScreenContentCallback);
    }

    public void loadRewardAd(AdsPosition position, l_2<? super b_2, m_2> callback) {
        int adId;
        switch (position) {
            // Unlike the interstitial mapping, ON_SAVE_RESTYLE shares the restyle unit with ANIME.
            case ENHANCING, ON_SAVE_ENHANCE -> adId = R.string.admob_enhance_rewarded_ads;
            case ANIME, ON_SAVE_RESTYLE -> adId = R.string.admob_restyle_rewarded_ads;
            default -> adId = R.string.admob_remove_object_rewarded_ads;
        }

        b_2 ad = switch (position) {
            case ENHANCING -> enhancingRewardAd;
            case ANIME -> animeRewardAd;
            case ON_SAVE -> onSaveRewardAd;
            case MAX_FREE_REWARD_ADS -> maxFreeRewardAd;
            case ON_SAVE_ENHANCE -> onSaveEnhanceRewardAd;
            default -> defaultRewardAd;
        };

        // Does nothing if this slot already holds an ad, and the callback is not called in that
        // case.
        if (ad == null) {
            // Create a new ad request.
            e_2.a_2 adRequestBuilder = new e_2.a_2();
            e_2 adRequest = new e_2(adRequestBuilder);

            String adUnitId = application.getString(adId);
            c_2 rewardedAdLoadCallback = new RewardAdLoadCallback(position, callback);

            wa.m_2.i(adUnitId, "AdUnitId cannot be null.");
            wa.m_2.d("#008 Must be called on the main UI thread.");
            zp.c(application);
            if ((Boolean) jr.i.e()) {
                tp flag = zp.G7;
                if ((Boolean) p_2.d.c.a(flag)) {
                    z70.b.execute(new na.d_2(application, adUnitId, adRequest, rewardedAdLoadCallback, 0));
                    return;
                }
            }
            i80.b("Loading on UI thread");
            new p50(application, adUnitId).d(adRequest.a, rewardedAdLoadCallback);
        }
    }

    public void loadNativeAd(AdsPosition position, l_2<? super ka.b_2, m_2> callback) {
        NativeAdsConfig config = RemoteConfigRepository.INSTANCE.getNativeAdsConfig();
        // With native ads disabled the callback gets null instead of an ad.
        if (!MediaUtils.isTrue(config != null ? config.getEnable() : null)) {
            if (callback != null) {
                callback.c(null);
            }
            return;
        }

        w9.p_2.a_2 builder = new w9.p_2.a_2();
        builder.a = true;
        w9.p_2 videoOptions = new w9.p_2(builder);

        // Only HOME has its own native unit; every other position uses the save unit.
        int resId;
        switch (position) {
            case HOME -> resId = R.string.admob_native_ads_home;
            default -> resId = R.string.admob_native_ads_save;
        }

        String where;
        switch (position) {
            case HOME -> where = "home_screen";
            case CONFIRM_EXIT -> where = "exit_popup";
            case ANIME_STYLE -> where = "anime_style";
            default -> where = "on_click_save";
        }
        String adUnitId = application.getString(resId);
        da.m_2 clientApi = o.f.b;
        pz adapterCreator = new pz();
        Objects.requireNonNull(clientApi);
        f0_2 adLoaderBuilder = (f0_2) new da.i_2(clientApi, application, adUnitId, adapterCreator).d(application, false);

        DeviceInfoCallback onLoaded = new DeviceInfoCallback(position);
        try {
            adLoaderBuilder.b4(new f20(onLoaded));
        } catch (RemoteException e) {
            u6.d_2 ignored = i80.a;
        }

        NativeAdListener onError = new NativeAdListener(where);
        try {
            adLoaderBuilder.K2(new p3_2(onError));
        } catch (RemoteException e) {
            u6.d_2 ignored = i80.a;
        }

        try {
            adLoaderBuilder.x2(new ls(4, false, -1, false, 1, new n3_2(videoOptions), false, 2));
        } catch (RemoteException e2) {
            u6.d_2 ignored = i80.a;
        }

        w9.d_2 adLoader;

        // If building the loader fails, a default loader is built instead so the request below
        // still runs.
        try {
            adLoader = new w9.d_2(application, adLoaderBuilder.b(), w3_2.a);
        } catch (RemoteException e) {
            u6.d_2 ignored = i80.a;
            y2_2 fallbackBuilder = new y2_2();
            adLoader = new w9.d_2(application, new x2_2(fallbackBuilder), w3_2.a);
        }

        // Stored statically, so a second load started before the first finishes replaces the first
        // callback.
        nativeAdCallback = callback;
        f2_2 builderAdRequest = new f2_2();
        builderAdRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        g2_2 adRequest = new g2_2(builderAdRequest);
        zp.c(adLoader.b);
        if ((Boolean) jr.c.e()) {
            tp flag = zp.G7;
            if ((Boolean) p_2.d.c.a(flag)) {
                z70.b.execute(new q(adLoader, adRequest, 0));
                return;
            }
        }
        try {
            adLoader.c.Y0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            u6.d_2 ignored = i80.a;
        }
    }

}
