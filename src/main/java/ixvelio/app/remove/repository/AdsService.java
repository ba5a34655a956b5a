/*
 * Manages the app's AdMob interstitial, rewarded, app-open and native ads through static state.
 * Each load method builds a request for the ad unit its position maps to, and the matching
 * callback class stores the loaded ad into a static slot that the show methods read. Show
 * callbacks empty or refill those slots and set the showing flags that showAppOpenAd checks, so an
 * app-open ad does not start over another full-screen ad. The singleton also tracks the current
 * activity through activity lifecycle callbacks and tries an app-open ad when its observed
 * lifecycle starts. init must run before any load.
 */
package ixvelio.app.remove.repository;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.NativeAdListener;
import app.media3.RemoteConfigRepository;
import listeners.RewardEarnedListener;
import app.util.MediaUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AppOpenAdsConfig;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.data.NativeAdsConfig;
import ixvelio.app.remove.screen.home.ExitAppActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import java.util.Date;
import java.util.Objects;

@SuppressLint("StaticFieldLeak")
public final class AdsService implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Keys that pick the ad slot and ad unit. Each method maps them itself, so several positions
     * can share one slot or unit, and positions without a case fall to that method's default.
     */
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
     * Single instance, registered as the lifecycle observer and used by the callback classes to
     * reach the load methods.
     */
    public static final AdsService instance = new AdsService();

    public static Application application;

    /**
     * One interstitial slot per group of positions, filled by InterstitialLoadCallback and read by
     * showInterstitialAd. ON_SAVE and every position without its own case share interstitialAd.
     */
    public static InterstitialAd interstitialAd = null;
    public static InterstitialAd onRemoveInterstitialAd = null;
    public static InterstitialAd enhancingInterstitialAd = null;
    public static InterstitialAd restylingInterstitialAd = null;
    public static InterstitialAd animeInterstitialAd = null;
    public static InterstitialAd appOpenInterstitialAd = null;

    /**
     * Rewarded slots, filled by RewardAdLoadCallback and emptied by RewardAdShowCallback once
     * shown. defaultRewardAd serves every position without its own slot, ON_SAVE_RESTYLE included.
     */
    public static RewardedAd onSaveRewardAd = null;
    public static RewardedAd onSaveEnhanceRewardAd = null;
    public static RewardedAd enhancingRewardAd = null;
    public static RewardedAd maxFreeRewardAd = null;
    public static RewardedAd animeRewardAd = null;
    public static RewardedAd defaultRewardAd = null;

    public static NativeAd homeNativeAd;
    public static NativeAd exitNativeAd;
    public static NativeAd animeStyleNativeAd;
    public static NativeAd imagePickerNativeAd;
    public static NativeAd saveNativeAd;

    /**
     * The single preloaded app-open ad: set on load, and emptied when it shows or fails to show.
     */
    public static AppOpenAd appOpenAd = null;

    /**
     * Set and cleared by the show callbacks. showAppOpenAd refuses to show while any of these is
     * true.
     */
    public static boolean interstitialShowing = false;
    public static boolean appOpenAdShowing = false;
    public static boolean appOpenAdLoading = false;
    public static boolean rewardAdShowing = false;
    /**
     * Reset to false just before a rewarded ad is shown, and read on dismissal to choose between
     * the viewed and canceled callbacks.
     */
    public static boolean rewardEarned = false;

    /**
     * Milliseconds since the epoch at which appOpenAd was loaded, used to judge its age.
     */
    public static long appOpenAdLoadTime = 0;

    public static int pendingAdCount = 0;

    /**
     * Callback of the latest loadNativeAd call; each call overwrites it.
     */
    public static Function1<? super NativeAd, Unit> nativeAdCallback = null;

    /**
     * Activity that showAppOpenAd and onStart use, kept up to date by the activity lifecycle
     * callbacks below.
     */
    public static Activity currentActivity = null;

    private AdsService() {
    }

    /**
     * Keeps the application that every load resolves its ad unit ids through; called once from
     * the Application's onCreate, before any load.
     */
    public static void init(Application app) {
        application = app;
    }

    /** The same as showInterstitialAd. */
    public static void showInterstitial(@NonNull Activity activity, AdsPosition position, @NonNull Function0<Unit> callback) {
        showInterstitialAd(activity, position, callback);
    }

    /** The same as showInterstitialAd. */
    public static void showAd(@NonNull Activity activity, AdsPosition position, @NonNull Function0<Unit> callback) {
        showInterstitialAd(activity, position, callback);
    }

    /** Loads the rewarded ad of a position, with nothing to call back. */
    public static void loadAd(AdsPosition position) {
        loadRewardAd(position, null);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Every started activity becomes current, the splash screen included, which is why onStart
        // checks for it.
        currentActivity = activity;
        Timber.Forest.d("Activity: onActivityStarted %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The splash screen is not made current on resume, and its destruction leaves the current
        // activity unchanged.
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
        if (activity instanceof SplashScreenActivity) return;
        // Drops the reference to a destroyed activity; the next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // When the observed lifecycle starts, tries an app-open ad over the current activity,
        // unless there is none or it is the splash, premium or exit screen.
        Timber.Forest.d("Activity: onStart with %s", currentActivity != null ? currentActivity.getLocalClassName() : null);
        if (currentActivity == null) return;
        if (currentActivity instanceof SplashScreenActivity) return;
        if (currentActivity instanceof PremiumPlanActivity) return;
        if (currentActivity instanceof ExitAppActivity) return;

        // The first_launch flag, read as true when never stored, picks which remote setting
        // decides: the first-launch resume flag or the regular one. A missing config passes null
        // to MediaUtils.isTrue.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)) {
            AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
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

    /**
     * These checks go through RemoteConfigRepository on every call rather than keeping a value
     * here.
     */
    public static boolean isAppOpenAdEnabled() {
        AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
        return MediaUtils.isTrue(config != null ? config.getEnable() : null);
    }

    public static boolean isInterstitialAdEnabled() {
        InterstitialAdsConfig config = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();
        return MediaUtils.isTrue(config != null ? config.getEnable() : null);
    }

    /**
     * True once a MAX_FREE_REWARD_ADS ad has loaded and not yet shown; RewardAdShowCallback
     * empties the slot when it shows.
     */
    public static boolean isMaxFreeRewardAdReady() {
        return maxFreeRewardAd != null;
    }

    /**
     * This method is called to show the ads.
     * This will automatically load the ads on the next call.
     */
    public static void showInterstitialAd(@NonNull Activity activity, AdsPosition position, @NonNull Function0<Unit> callback) {
        // With interstitials disabled, the caller continues at once without any ad.
        if (!isInterstitialAdEnabled()) {
            callback.invoke();
            return;
        }
        InterstitialAd ad;
        // ON_SAVE, HOME and every other position without a case read interstitialAd.
        switch (position) {
            case ON_REMOVE -> ad = onRemoveInterstitialAd;
            case ENHANCING -> ad = enhancingInterstitialAd;
            case RESTYLING -> ad = restylingInterstitialAd;
            case ANIME -> ad = animeInterstitialAd;
            case APP_OPEN -> ad = appOpenInterstitialAd;
            default -> ad = interstitialAd;
        }

        String message = String.format("show interstitial on %s", position.name());
        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.d(message);

        // With no ad ready, this refills only the ON_REMOVE and default slots, whatever the
        // position. The caller continues without waiting for those loads.
        if (ad == null) {
            if (onRemoveInterstitialAd == null) loadInterstitialAd(AdsPosition.ON_REMOVE, null);
            if (interstitialAd == null) loadInterstitialAd(AdsPosition.ON_SAVE, null);
            callback.invoke();
            return;
        } else {
            String adsLocation;
            // Analytics label: ON_SAVE is reported as on_click_save, and every other position as
            // after_remove.
            if (position == AdsPosition.ON_SAVE) {
                adsLocation = "on_click_save";
            } else {
                adsLocation = "after_remove";
            }

            // The caller's callback runs from InterstitialShowCallback when the ad is dismissed or
            // fails to show, not here.
            FullScreenContentCallback fullScreenContentCallback = new InterstitialShowCallback(callback, adsLocation, position);
            ad.setFullScreenContentCallback(fullScreenContentCallback);
            ad.show(activity);
        }

    }

    public static void loadInterstitialAd(AdsPosition position, Function0<Unit> callback) {
        // APP_OPEN loads even while interstitials are disabled; other positions then only run the
        // callback.
        if (!isInterstitialAdEnabled() && position != AdsPosition.APP_OPEN) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }

        // Create a new ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        int adId;
        // ANIME uses the restyle unit but fills its own slot; positions without a case load the
        // save unit.
        switch (position) {
            case ON_REMOVE -> adId = R.string.admob_interstitial_remove;
            case ENHANCING -> adId = R.string.admob_interstitial_enhance;
            case RESTYLING -> adId = R.string.admob_interstitial_restyle;
            case ANIME -> adId = R.string.admob_interstitial_restyle;
            case APP_OPEN -> adId = R.string.admob_interstitial_app_open;
            default -> adId = R.string.admob_interstitial_save;
        }

        // Send the request to load a new ad.
        InterstitialAd.load(
            application,
            application.getString(adId),
            adRequest,
            new InterstitialLoadCallback(callback, position)
        );
    }

    /**
     * Displays the app open if one is available
     */
    public static void showAppOpenAd(Function0<Unit> onShown, Function0<Unit> callback) {
        // Starts a load when no ad is stored. The load completes later, so this call still finds
        // appOpenAd null below and only runs the callback.
        if (isAppOpenAdEnabled() && appOpenAd == null)
            loadAppOpenAd(null);

        // Another full-screen ad showing, a load in progress or no stored ad ends the call, with
        // the callback run at once.
        if (!isAppOpenAdEnabled() || appOpenAdShowing || appOpenAdLoading || interstitialShowing || appOpenAd == null || rewardAdShowing) {
            if (callback != null) callback.invoke();
            return;
        }

        AppOpenAd myAppOpenAd = appOpenAd;
        Activity activity = currentActivity;
        // Works on local copies, so the ad and activity used below are the same ones just tested.
        if (myAppOpenAd == null || activity == null) {
            if (callback != null) callback.invoke();
            return;
        }

        // An ad older than four hours (4 * 3,600,000 = 14,400,000 ms) is not shown; a new one is
        // loaded and the caller continues. For example, asked five hours after loading, the age is
        // 18,000,000 ms, so the ad is reloaded rather than shown.
        boolean isAdAvailable = (new Date().getTime() - appOpenAdLoadTime) > 4 * 3600000L;
        if (isAdAvailable) {
            loadAppOpenAd(null);
            if (callback != null) callback.invoke();
            return;
        }

        // callback runs on dismissal or failure, and onShown once the ad appears.
        FullScreenContentCallback fullScreenContentListener = new AppOpenShowCallback(callback, onShown);
        myAppOpenAd.setFullScreenContentCallback(fullScreenContentListener);
        myAppOpenAd.show(activity);
    }

    public static void loadAppOpenAd(Function0<Unit> callback) {
        // Unlike interstitials, disabled app-open ads skip the load entirely and only run the
        // callback.
        if (!isAppOpenAdEnabled()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        String adUnitId = application.getString(R.string.admob_app_open);
        AppOpenAd.AppOpenAdLoadCallback adListener = new AppOpenLoadCallback(callback);

        // The result goes to AppOpenLoadCallback, which stores the ad and its load time.
        AppOpenAd.load(application, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adListener);
    }

    /**
     * Shows the position's stored rewarded ad. When none is stored, it calls onAdsUnavailable and
     * starts a load whose result only fills the slot.
     */
    public static void showRewardAd(@NonNull Activity activity, AdsPosition position, @NonNull Function0<Unit> onRewardAdViewed, @NonNull Function0<Unit> onRewardAdCanceled, @NonNull Function0<Unit> onAdsUnavailable, boolean reloadOnClose) {
        RewardedAd ad = switch (position) {
            case ENHANCING -> enhancingRewardAd;
            case ON_SAVE_ENHANCE -> onSaveEnhanceRewardAd;
            case ANIME -> animeRewardAd;
            case ON_SAVE -> onSaveRewardAd;
            case MAX_FREE_REWARD_ADS -> maxFreeRewardAd;
            default -> defaultRewardAd;
        };

        if (ad == null) {
            onAdsUnavailable.invoke();
            loadRewardAd(position, NoOpRewardAdAction.INSTANCE);
            return;
        }

        // Cleared before showing, so a reward flag left from an earlier ad does not count for this
        // one.
        rewardEarned = false;
        ad.show(activity, RewardEarnedListener.INSTANCE);

        // RewardAdShowCallback empties the slot on show, may reload it, and on dismissal calls
        // onRewardAdViewed or onRewardAdCanceled according to rewardEarned.
        FullScreenContentCallback fullScreenContentCallback = new RewardAdShowCallback(position, reloadOnClose, onRewardAdViewed, onRewardAdCanceled);

        ad.setFullScreenContentCallback(fullScreenContentCallback);
    }

    /**
     * Loads only when the position's slot is empty. With a filled slot nothing happens, and
     * callback is not invoked.
     */
    public static void loadRewardAd(AdsPosition position, Function1<? super RewardedAd, Unit> callback) {
        int adId;
        // ANIME and ON_SAVE_RESTYLE use the restyle unit, ENHANCING and ON_SAVE_ENHANCE the
        // enhance unit, and every other position the remove-object unit.
        switch (position) {
            case ENHANCING, ON_SAVE_ENHANCE -> adId = R.string.admob_enhance_rewarded_ads;
            case ANIME, ON_SAVE_RESTYLE -> adId = R.string.admob_restyle_rewarded_ads;
            default -> adId = R.string.admob_remove_object_rewarded_ads;
        }

        // Same slot mapping as showRewardAd, so ON_SAVE_RESTYLE checks defaultRewardAd.
        RewardedAd ad = switch (position) {
            case ENHANCING -> enhancingRewardAd;
            case ANIME -> animeRewardAd;
            case ON_SAVE -> onSaveRewardAd;
            case MAX_FREE_REWARD_ADS -> maxFreeRewardAd;
            case ON_SAVE_ENHANCE -> onSaveEnhanceRewardAd;
            default -> defaultRewardAd;
        };

        if (ad == null) {
            // Create a new ad request.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            String adUnitId = application.getString(adId);
            RewardedAdLoadCallback rewardedAdLoadCallback = new RewardAdLoadCallback(position, callback);

            RewardedAd.load(application, adUnitId, adRequest, rewardedAdLoadCallback);
        }
    }

    public static void loadNativeAd(AdsPosition position, Function1<? super NativeAd, Unit> callback) {
        NativeAdsConfig config = RemoteConfigRepository.INSTANCE.getNativeAdsConfig();
        // With native ads disabled, the callback receives null at once and no request is made.
        if (!MediaUtils.isTrue(config != null ? config.getEnable() : null)) {
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        }

        VideoOptions.Builder builder = new VideoOptions.Builder();
        // Video in these native ads starts muted.
        builder.setStartMuted(true);
        VideoOptions videoOptions = builder.build();

        int resId;
        // Only HOME has its own unit; every other position loads from the save unit.
        switch (position) {
            case HOME -> resId = R.string.admob_native_ads_home;
            default -> resId = R.string.admob_native_ads_save;
        }

        String where;
        // Location label handed to NativeAdListener, which the loader uses as its ad listener.
        switch (position) {
            case HOME -> where = "home_screen";
            case CONFIRM_EXIT -> where = "exit_popup";
            case ANIME_STYLE -> where = "anime_style";
            default -> where = "on_click_save";
        }
        String adUnitId = application.getString(resId);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(application, adUnitId);

        NativeAdLoadedCallback onLoaded = new NativeAdLoadedCallback(position);
        adLoaderBuilder.forNativeAd(onLoaded);

        NativeAdListener onError = new NativeAdListener(where);
        adLoaderBuilder.withAdListener(onError);

        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        AdLoader adLoader = adLoaderBuilder.build();

        // Set just before the request, replacing the callback of any earlier call that is still
        // loading.
        nativeAdCallback = callback;
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
