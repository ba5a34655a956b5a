/*
 * Runs the home screen. onCreate binds every required view from the inflated layout and throws a
 * NullPointerException naming the first one missing in check order. It then builds the service
 * grids from remote config and attaches click listeners, an Rx subscription to the view model's
 * adQueue, and coroutine collectors. Tool taps go through openService, which logs an analytics
 * event and asks for storage permission through Dexter before passing a tool id to
 * HomePermissionListener. Back press opens an exit dialog, and exitApp may show an interstitial
 * before finishing while counting its calls in the "snap_edit" preferences. onDestroy disposes the
 * subscription and resets static ad and share state.
 */
package ixvelio.app.remove.screen.home;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;


import app.dialogs.BaseActivity;

import callbacks.HomeCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.android.facebook.ads;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.media3.RemoteConfigRepository;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import databinding.BannerBinding;
import databinding.HomeBinding;

import app.remove.dialog.ActionClickListener;
import dialogs.AnimeClickListener;
import app.remove.dialog.ExitAppDialog;
import app.remove.dialog.ActionClickListener5;
import app.remove.dialog.PermissionDialogFragment;
import app.remove.dialog.RateAppDialogFragment;
import dialogs.RestyleClickListener;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.home.listeners.BottomSheetToolsListener;
import home.CornerOutlineProvider;
import app.home.listeners.DiscountCollector;
import home.ExitAdClosedAction;
import app.home.listeners.ExitAppAction;
import app.home.listeners.HomeEventCollector;
import app.home.listeners.HomePermissionListener;
import app.home.listeners.HomeProBannerCollector;
import app.home.listeners.HomeViewModel;
import app.home.listeners.NoOpAction;
import app.home.listeners.OpenAppSettingsAction;
import app.home.listeners.HomeRefreshAction;
import app.home.listeners.ServiceBottomSheetModelsBuilder;
import app.home.listeners.ServiceListModelsBuilder;
import app.home.listeners.ServicePositionComparator;
import app.home.listeners.StopFabRotationAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import app.remove.listener.ObjectDetectClickListener;
import app.remove.listener.ResultClickListener;
import app.player.controls.ActionClickListener2;
import listeners.RemoveObjectClickListener;

import mappers.ValueMapper;

import app.epoxy.ModelUtils;

import kotlin.ResultKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import app.media2.ShareHelper;

import shared.BannerContentBinding;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ui.StatusBarUtils;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.data.SnapService;
import ixvelio.app.remove.repository.AdsService;


import kotlin.text.StringsKt;

import app.util.ActivityExt;
import app.util.MediaUtils;

import androidx.viewbinding.ViewBindings;

import views.EnhanceBannerClickListener;
import app.remove.listener.ToolbarClickListener;
import app.player.controls.DispatchingClickListener;
import app.remove.listener.ViewSlider;
import views.VisibilityLayoutListener;

// Home screen listing the editing tools; handles storage permission, ads and the exit flow.
public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_STATE;

    /**
     * Holds the fragment most recently created by showPermissionDialog, which replaces it on every
     * call. The positive and dismiss callbacks are attached through this reference right after
     * show() is called.
     */
    public PermissionDialogFragment permissionDialog;
    /**
     * Assigned in onCreate, and only after every required view was found. Each read in this class
     * goes through a null check that throws UninitializedPropertyAccessException, so a callback
     * running before binding finished fails with that exception instead of a plain
     * NullPointerException.
     */
    public HomeBinding binding;
    /**
     * In this class only hideBanner reads it. When it is null, hideBanner skips the visibility
     * change but still resets the status bar.
     */
    public BannerBinding bannerBinding;
    public int clickCount;
    public long lastClickTime;
    /**
     * Resolved on the first getViewModel call by running ViewModelInitializer. SYNCHRONIZED mode
     * means that concurrent first callers still end up with a single instance. Every later call
     * returns that cached view model without running the initializer again.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
    /**
     * Receives the adQueue observer in onCreate and is disposed in onDestroy. Disposing the
     * container disposes every observer it holds, which ends delivery to HomeCallback.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Ends the app from the exit flow. The interstitial is shown only when the remote config
     * exists, its exit-ads flag is true and AdsService already holds a loaded ad. In every other
     * case onExitApp runs and the activity finishes at once. The exit counter below is updated on
     * all paths. Because finish() only schedules destruction, the counter update still runs after
     * finish() returns, or while the ad is still on screen.
     */
    public static final void exitApp(HomeActivity activity) {
        Objects.requireNonNull(activity);
        // The config can be null. The ternary then hands null to isTrue instead of a Boolean, and
        // only a true result reaches the ad branch.
        InterstitialAdsConfig config = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();
        if (MediaUtils.isTrue(config != null ? Boolean.valueOf(config.getShowAdsExitAppEnabled()) : null)) {
            AdsService service = AdsService.instance;
            // Only the instance is null-checked here. The loaded ad itself is read from the static
            // interstitialAd field on the next statement, not through this instance.
            Objects.requireNonNull(service);
            if (AdsService.interstitialAd != null) {
                // showInterstitial receives the ON_REMOVE position and an ExitAdClosedAction bound
                // to this activity. This method does not call finish() on this branch; closing the
                // screen is left to whatever ExitAdClosedAction runs.
                service.showInterstitial(activity, AdsService.AdsPosition.ON_REMOVE, new ExitAdClosedAction(activity));
            } else {
                // Same two steps as the flag-off branch below. The view model's exit hook runs
                // before finish(), so the order is identical whether the flag is off or no ad is
                // loaded yet.
                activity.getViewModel().onExitApp();
                activity.finish();
            }
        } else {
            activity.getViewModel().onExitApp();
            activity.finish();
        }
        IxveLioApplication application = IxveLioApplication.instance;
        if (application == null) {
            // throwUninitializedPropertyAccessException always throws. The throw null after it
            // only satisfies the compiler's flow analysis and is never reached. The same pair
            // guards every read of the application instance and of binding in this class.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Read, increment, write. A missing key reads as the default 0 and is stored as 1; a
        // stored 4 becomes 5. The increment happens on every exitApp call, whichever branch above
        // was taken.
        int sessionCount = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0) + 1;
        IxveLioApplication application1 = IxveLioApplication.instance;
        if (application1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Writes the incremented count back through ModelUtils, using the same "snap_edit" file
        // name and key that were read just above, so the next exit starts from this value.
        ModelUtils.putIntPreference(application1, "snap_edit", 0, "HIDE_REFERRER_ADS_AFTER_SESSION", sessionCount);
    }

    /**
     * Maps a service key to a tool id, logs the matching homepage click event, then asks for
     * storage permission through openToolWithPermission. The mapping is enhance_image to 2, anime
     * to 4, restyle to 3 and remove_object to 1. Any other key falls to default and does nothing,
     * and no event is logged for it.
     */
    public static final void openService(HomeActivity activity, String service) {
        // A Java switch on a String calls hashCode on it, so a null key throws
        // NullPointerException before any case is tried. Keys are matched exactly and
        // case-sensitively.
        switch (service) {
            case "enhance_image":
                {
                    // Each case logs its event with an empty Bundle before the permission request,
                    // so the click is recorded even if the user then denies the permission.
                    // checkNotNull throws if Firebase hands back no analytics instance.
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle);
                    activity.openToolWithPermission(2);
                    break;
                }
            case "anime":
                {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("HOMEPAGE_CLICK_BUTTON_ANIME", bundle);
                    activity.openToolWithPermission(4);
                    break;
                }
            case "restyle":
                {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("HOMEPAGE_CLICK_BUTTON_RESTYLE", bundle);
                    activity.openToolWithPermission(3);
                    break;
                }
            case "remove_object":
                {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("HOMEPAGE_CLICK_BUTTON_REMOVE", bundle);
                    activity.openToolWithPermission(1);
                    break;
                }
            default:
                break;
        }
    }

    // Shows the permission rationale dialog once the screen is at least started.
    public static final void showPermissionDialog(HomeActivity activity) {
        // Lifecycle.State values are ordered, so compareTo >= 0 admits STARTED and RESUMED. In
        // CREATED, INITIALIZED or DESTROYED nothing happens at all: no dialog is created and no
        // POPUP_PERMISSION_LAUNCH event is logged.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            Bundle bundle = new Bundle();
            // The launch event is logged only when the dialog is actually about to be shown.
            // requestStoragePermission calls this method when a denial is permanent, so this
            // dialog follows a permanently refused storage request.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
            (activity.permissionDialog = new PermissionDialogFragment()).show(activity.getSupportFragmentManager(), "");
            PermissionDialogFragment dialog = activity.permissionDialog;
            if (dialog != null) {
                dialog.onPositive = new OpenAppSettingsAction(activity);
            }
            if (dialog != null) {
                dialog.onDismissed = new StopFabRotationAction(activity);
            }
        }
    }

    /**
     * Hands the refresh to the view model. The service grids built in onCreate are not rebuilt by
     * this method itself.
     */
    @Override
    public void onRefresh() {
        getViewModel().refresh();
    }

    /**
     * Popups are cleared before ads resume. handlePostResume repeats dismissPopups, so a popup
     * opened between the two callbacks is cleared as well.
     */
    @Override
    public void handleResume() {
        dismissPopups();
        resumeAds();
    }

    /**
     * super runs first, so the base class's post-resume work completes before this screen
     * dismisses popups and runs its own post-resume ad step.
     */
    @Override
    public void handlePostResume() {
        super.handlePostResume();
        dismissPopups();
        postResumeAds();
    }


    @Override
    public void setupInsets() {
        initInsets(null);
    }

    /**
     * super.onBackPressed is never called, so the back key does not finish the screen by itself.
     * Leaving goes through the exit dialog, whose action callback is an ExitAppAction bound to
     * this activity.
     */
    @Override
    public void onBackPressed() {
        Context instance = IxveLioApplication.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_rating", false);
        // The rating prompt is disabled; the exit dialog is always shown.
        if (!true) {
            dismissPopups();
            RateAppDialogFragment.Companion companion = RateAppDialogFragment.Companion;
            RateAppDialogFragment dialogFragmentNewInstance = companion.newInstance(true);
            dialogFragmentNewInstance.onDismissListener = NoOpAction.INSTANCE;
            dialogFragmentNewInstance.onCloseListener = new HomeRefreshAction(this);
            dialogFragmentNewInstance.show(getSupportFragmentManager(), "");
            return;
        }
        // Any open popup is dismissed first, so the exit dialog is the only one shown. A new
        // ExitAppDialog and a new ExitAppAction are created on every back press.
        dismissPopups();
        ExitAppDialog exitAppDialog = new ExitAppDialog();
        exitAppDialog.onActionCallback = new ExitAppAction(this);
        exitAppDialog.show(getSupportFragmentManager(), "");
        return;
    }

    /**
     * Builds the screen in a fixed order. It inflates and binds all required views, sets the
     * content view, logs the launch event, and styles the window and logos. It then builds both
     * service grids, attaches listeners and the adQueue subscription, and starts the collectors.
     * Only after that does it ask the view model to load ads and check the subscription. The
     * nested ifs form one chain: each view is looked up only if every earlier one was found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ads.get(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached. The same root is later passed to
        // setContentView, and it is cast to ConstraintLayout when the binding is built, so any
        // other root type would throw ClassCastException there.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int id = R.id.btnAnime;
        // id always holds the id of the latest top-level lookup. When the chain stops, the final
        // throw can therefore name exactly the view that was missing.
        FrameLayout btnAnime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        missingView:
        if (btnAnime != null) {
            id = R.id.btnEnhanceImage;
            FrameLayout btnEnhanceImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnEnhanceImage != null) {
                id = R.id.btnRemoveObject;
                FrameLayout btnRemoveObject = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnRemoveObject != null) {
                    id = R.id.btnRestyle;
                    FrameLayout btnRestyle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btnRestyle != null) {
                        id = R.id.containerBanner;
                        FrameLayout containerBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (containerBanner != null) {
                            id = R.id.enhanceBtnAnchor;
                            View enhanceBtnAnchor = ViewBindings.findChildViewById(rootView, id);
                            if (enhanceBtnAnchor != null) {
                                id = R.id.ibMenu;
                                ImageButton ibMenu = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (ibMenu != null) {
                                    id = R.id.imgBanner;
                                    View imgBanner = ViewBindings.findChildViewById(rootView, id);
                                    if (imgBanner != null) {
                                        // Children of the included banner are looked up inside
                                        // imgBanner with a separate childId. A missing child is
                                        // then reported by the inner throw, with the child's name,
                                        // instead of by the outer one.
                                        int childId = R.id.containerAutomatic;
                                        LinearLayout containerAutomatic = (LinearLayout) ViewBindings.findChildViewById(imgBanner, childId);
                                        if (containerAutomatic != null) {
                                            childId = R.id.containerFree;
                                            LinearLayout containerFree = (LinearLayout) ViewBindings.findChildViewById(imgBanner, childId);
                                            if (containerFree != null) {
                                                childId = R.id.containerQuality;
                                                LinearLayout containerQuality = (LinearLayout) ViewBindings.findChildViewById(imgBanner, childId);
                                                if (containerQuality != null) {
                                                    childId = R.id.imvBanner;
                                                    ImageView imvBanner = (ImageView) ViewBindings.findChildViewById(imgBanner, childId);
                                                    if (imvBanner != null) {
                                                        // imgBanner is cast to ConstraintLayout as the root
                                                        // of the included banner. The four children found
                                                        // above are wrapped together with it, so the
                                                        // banner's parts are reached through this nested
                                                        // binding.
                                                        BannerContentBinding bannerContentBinding = new BannerContentBinding((ConstraintLayout) imgBanner, containerAutomatic, containerFree, containerQuality, imvBanner);
                                                        id = R.id.imgLogo;
                                                        TextView imgLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imgLogo != null) {
                                                            id = R.id.ivAnimeNewBadge;
                                                            TextView ivAnimeNewBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivAnimeNewBadge != null) {
                                                                id = R.id.ivProBadge;
                                                                TextView ivProBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivProBadge != null) {
                                                                    id = R.id.ivProBadgeSetting;
                                                                    TextView ivProBadgeSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivProBadgeSetting != null) {
                                                                        id = R.id.ivRestyleNewBadge;
                                                                        TextView ivRestyleNewBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivRestyleNewBadge != null) {
                                                                            id = R.id.ivUnlockProBanner;
                                                                            UnlockProBannerView ivUnlockProBanner = (UnlockProBannerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivUnlockProBanner != null) {
                                                                                id = R.id.layout_banner_enhance;
                                                                                ConstraintLayout layoutBannerEnhance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutBannerEnhance != null) {
                                                                                    id = R.id.layout_banner_restyle;
                                                                                    ConstraintLayout layoutBannerRestyle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutBannerRestyle != null) {
                                                                                        id = R.id.lottie_banner;
                                                                                        LottieAnimationView lottieBanner = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lottieBanner != null) {
                                                                                            id = R.id.lottie_banner_restyle;
                                                                                            LottieAnimationView lottieBannerRestyle = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lottieBannerRestyle != null) {
                                                                                                id = R.id.nativeAdView;
                                                                                                NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nativeAdView != null) {
                                                                                                    id = R.id.rvServices;
                                                                                                    EpoxyRecyclerView rvServices = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rvServices != null) {
                                                                                                        id = R.id.tools_view;
                                                                                                        BottomSheetToolsView toolsView = (BottomSheetToolsView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toolsView != null) {
                                                                                                            id = R.id.txtCleanFirst;
                                                                                                            TextView txtCleanFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtCleanFirst != null) {
                                                                                                                id = R.id.txtCleanFirstRestyle;
                                                                                                                TextView txtCleanFirstRestyle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (txtCleanFirstRestyle != null) {
                                                                                                                    id = R.id.vAddPhoto;
                                                                                                                    RotationFloatingActionButton vAddPhoto = (RotationFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (vAddPhoto != null) {
                                                                                                                        id = R.id.vLogoAnime;
                                                                                                                        ImageView vLogoAnime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (vLogoAnime != null) {
                                                                                                                            id = R.id.vLogoRestyle;
                                                                                                                            ImageView vLogoRestyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (vLogoRestyle != null) {
                                                                                                                                id = R.id.viewDivider;
                                                                                                                                View viewDividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (viewDividerView != null) {
                                                                                                                                    id = R.id.viewStubTutorial;
                                                                                                                                    ViewStub viewStubTutorial = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (viewStubTutorial != null) {
                                                                                                                                        // The binding is created only after all lookups
                                                                                                                                        // succeeded, so no partial binding is ever stored in
                                                                                                                                        // the field. If any view is missing, the field stays
                                                                                                                                        // null and the method throws instead.
                                                                                                                                        this.binding = new HomeBinding((ConstraintLayout) rootView, btnAnime, btnEnhanceImage, btnRemoveObject, btnRestyle, containerBanner, enhanceBtnAnchor, ibMenu, bannerContentBinding, imgLogo, ivAnimeNewBadge, ivProBadge, ivProBadgeSetting, ivRestyleNewBadge, ivUnlockProBanner, layoutBannerEnhance, layoutBannerRestyle, lottieBanner, lottieBannerRestyle, nativeAdView, rvServices, toolsView, txtCleanFirst, txtCleanFirstRestyle, vAddPhoto, vLogoAnime, vLogoRestyle, viewDividerView, viewStubTutorial);
                                                                                                                                        // The content is set before any listener or
                                                                                                                                        // subscription is attached, so callbacks that touch
                                                                                                                                        // views find them already in the window hierarchy.
                                                                                                                                        setContentView(rootView);
                                                                                                                                        Bundle launchBundle = new Bundle();
                                                                                                                                        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                                                                                                                                        Intrinsics.checkNotNull(analytics);
                                                                                                                                        // Logged on every onCreate, so a recreated activity
                                                                                                                                        // logs HOMEPAGE_LAUNCH again. checkNotNull throws if
                                                                                                                                        // no analytics instance comes back.
                                                                                                                                        analytics.logEvent("HOMEPAGE_LAUNCH", launchBundle);
                                                                                                                                        Window window = getWindow();
                                                                                                                                        // Raw window flag and system UI visibility values.
                                                                                                                                        // setSystemUiVisibility replaces all previous
                                                                                                                                        // visibility bits instead of merging with them. The
                                                                                                                                        // status bar color of 0 is applied last.
                                                                                                                                        window.clearFlags(67108864);
                                                                                                                                        window.addFlags(Integer.MIN_VALUE);
                                                                                                                                        window.getDecorView().setSystemUiVisibility(9216);
                                                                                                                                        window.setStatusBarColor(0);
                                                                                                                                        // One outline provider instance serves both logo
                                                                                                                                        // images. An outline on its own only shapes shadows;
                                                                                                                                        // the setClipToOutline calls below make the views
                                                                                                                                        // also clip their drawn content to it.
                                                                                                                                        CornerOutlineProvider cornerOutlineProvider = new CornerOutlineProvider(this);
                                                                                                                                        HomeBinding homeBinding = this.binding;
                                                                                                                                        // binding was assigned above, so this check and the
                                                                                                                                        // identical ones that follow cannot fail during
                                                                                                                                        // onCreate. They repeat the same guard used at every
                                                                                                                                        // read of the field.
                                                                                                                                        if (homeBinding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding.vLogoAnime.setOutlineProvider(cornerOutlineProvider);
                                                                                                                                        HomeBinding homeBinding2 = this.binding;
                                                                                                                                        if (homeBinding2 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding2.vLogoRestyle.setOutlineProvider(cornerOutlineProvider);
                                                                                                                                        HomeBinding homeBinding3 = this.binding;
                                                                                                                                        if (homeBinding3 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding3.vLogoAnime.setClipToOutline(true);
                                                                                                                                        HomeBinding homeBinding4 = this.binding;
                                                                                                                                        if (homeBinding4 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding4.vLogoRestyle.setClipToOutline(true);
                                                                                                                                        HomeBinding homeBinding5 = this.binding;
                                                                                                                                        if (homeBinding5 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        TextView enhanceSubtitle = homeBinding5.txtCleanFirst;
                                                                                                                                        // The subtitle's own line height is reused as the
                                                                                                                                        // icon size, so the square AI icon spans one text
                                                                                                                                        // line. If the text lacks the placeholder, the span
                                                                                                                                        // fails inside the helper and the plain text is set.
                                                                                                                                        enhanceSubtitle.setText(buildSubtitleWithAiIcon(R.string.home_subtitle_enhance_images, enhanceSubtitle.getLineHeight()));
                                                                                                                                        HomeBinding homeBinding6 = this.binding;
                                                                                                                                        if (homeBinding6 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        TextView animeSubtitle = homeBinding6.txtCleanFirstRestyle;
                                                                                                                                        animeSubtitle.setText(buildSubtitleWithAiIcon(R.string.home_subtitle_anime_images, animeSubtitle.getLineHeight()));
                                                                                                                                        // Starts the pipeline that picks the home services.
                                                                                                                                        // It keeps enabled entries, orders them with
                                                                                                                                        // ServicePositionComparator, drops later entries
                                                                                                                                        // whose service key was already seen, and keeps at
                                                                                                                                        // most four. Example: sorted keys remove_object,
                                                                                                                                        // anime, remove_object, restyle, enhance_image and a
                                                                                                                                        // sixth key give remove_object, anime, restyle,
                                                                                                                                        // enhance_image.
                                                                                                                                        List<SnapService> services = RemoteConfigRepository.INSTANCE.getServicesConfig().getServices();
                                                                                                                                        ArrayList arrayList = new ArrayList();
                                                                                                                                        for (Object obj : services) {
                                                                                                                                            // Disabled entries are dropped before sorting and
                                                                                                                                            // deduplication, so a disabled entry never displaces
                                                                                                                                            // an enabled one with the same key.
                                                                                                                                            if (((SnapService) obj).getEnable()) {
                                                                                                                                                arrayList.add(obj);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // sortedWith returns a new sorted list and leaves
                                                                                                                                        // arrayList as it was. The comparator's order is the
                                                                                                                                        // order both grids display.
                                                                                                                                        Iterable sortedServices = CollectionsKt.sortedWith(arrayList, new ServicePositionComparator<>());
                                                                                                                                        // HashSet.add returns false for a key already
                                                                                                                                        // present, so only the first entry per key in sorted
                                                                                                                                        // order survives. Sort position therefore decides
                                                                                                                                        // which duplicate wins.
                                                                                                                                        HashSet seenServices = new HashSet<>();
                                                                                                                                        ArrayList distinctServices = new ArrayList<>();
                                                                                                                                        for (Object obj : sortedServices) {
                                                                                                                                            if (seenServices.add(((SnapService) obj).getService())) {
                                                                                                                                                distinctServices.add(obj);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // take returns the whole list when it has fewer than
                                                                                                                                        // four items, and an empty list when nothing is
                                                                                                                                        // enabled. Both grids and the divider below are
                                                                                                                                        // sized from this one list.
                                                                                                                                        List listDistinctBy = CollectionsKt.take(distinctServices, 4);
                                                                                                                                        HomeBinding homeBinding7 = this.binding;
                                                                                                                                        if (homeBinding7 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Column count equals the item count, capped at 4,
                                                                                                                                        // so every service sits in one row. An empty list
                                                                                                                                        // still gets 1 column, since GridLayoutManager
                                                                                                                                        // rejects 0 with an exception.
                                                                                                                                        homeBinding7.rvServices.setLayoutManager(new GridLayoutManager(this, Math.max(1, Integer.min(listDistinctBy.size(), 4))));
                                                                                                                                        HomeBinding homeBinding8 = this.binding;
                                                                                                                                        if (homeBinding8 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // The model builder gets the same capped list as the
                                                                                                                                        // bottom sheet builder, so the home grid and the
                                                                                                                                        // sheet show the same services in the same order.
                                                                                                                                        homeBinding8.rvServices.withModels(new ServiceListModelsBuilder(listDistinctBy, this));
                                                                                                                                        HomeBinding homeBinding9 = this.binding;
                                                                                                                                        if (homeBinding9 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        View viewDivider = homeBinding9.viewDivider;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(viewDivider, "binding.viewDivider");
                                                                                                                                        // The divider is only shown when exactly two services are listed.
                                                                                                                                        viewDivider.setVisibility(listDistinctBy.size() != 2 ? View.GONE : View.VISIBLE);
                                                                                                                                        HomeBinding homeBinding10 = this.binding;
                                                                                                                                        if (homeBinding10 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Looked up inside the tools sheet by id; the whole
                                                                                                                                        // block is skipped if no such view exists. More than
                                                                                                                                        // three items gives 2 columns, so four items form
                                                                                                                                        // two rows of two. Otherwise there is one column per
                                                                                                                                        // item, with the same minimum of 1 as the home grid:
                                                                                                                                        // 3 items give 3 columns, 0 items give 1.
                                                                                                                                        EpoxyRecyclerView bottomSheetServices = (EpoxyRecyclerView) homeBinding10.toolsView.findViewById(R.id.rvServicesBottomSheet);
                                                                                                                                        if (bottomSheetServices != null) {
                                                                                                                                            bottomSheetServices.setLayoutManager(new GridLayoutManager(this, listDistinctBy.size() > 3 ? 2 : Math.max(1, listDistinctBy.size())));
                                                                                                                                            bottomSheetServices.withModels(new ServiceBottomSheetModelsBuilder(listDistinctBy, this));
                                                                                                                                        }
                                                                                                                                        HomeBinding homeBinding11 = this.binding;
                                                                                                                                        if (homeBinding11 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding11.vAddPhoto.setOnClickListener(new ActionClickListener(this, 3));
                                                                                                                                        HomeBinding homeBinding12 = this.binding;
                                                                                                                                        if (homeBinding12 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // vLogoAnime and btnAnime, further below, each get
                                                                                                                                        // their own AnimeClickListener instance built from
                                                                                                                                        // this activity, so both views route taps through
                                                                                                                                        // the same listener class.
                                                                                                                                        homeBinding12.vLogoAnime.setOnClickListener(new AnimeClickListener(this));
                                                                                                                                        // This subscription is made before loadAds and
                                                                                                                                        // checkSubscriptionStatus run at the end of
                                                                                                                                        // onCreate. A PublishSubject does not replay, so
                                                                                                                                        // anything emitted before this point would never
                                                                                                                                        // reach HomeCallback.
                                                                                                                                        PublishSubject adQueue = getViewModel().adQueue;
                                                                                                                                        HomeCallback onNext = new HomeCallback(this);
                                                                                                                                        ValueMapper onError = ValueMapper.INSTANCE;
                                                                                                                                        Objects.requireNonNull(adQueue);
                                                                                                                                        Action onComplete = Functions.EMPTY_ACTION;
                                                                                                                                        Consumer onSubscribe = Functions.emptyConsumer();
                                                                                                                                        // The observer is assembled directly: HomeCallback
                                                                                                                                        // handles items, ValueMapper handles errors, and
                                                                                                                                        // empty actions serve for completion and
                                                                                                                                        // subscription. It is itself a Disposable, which is
                                                                                                                                        // why it can be added to the container below.
                                                                                                                                        LambdaObserver callbackObserverSubscribe = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
                                                                                                                                        // Follows RxJava's own subscribe contract. A
                                                                                                                                        // NullPointerException passes through untouched and
                                                                                                                                        // fatal errors are rethrown by throwIfFatal. Any
                                                                                                                                        // other throwable is reported to RxJavaPlugins and
                                                                                                                                        // then rethrown wrapped in a NullPointerException,
                                                                                                                                        // because subscribe may not throw other types.
                                                                                                                                        try {
                                                                                                                                            adQueue.subscribe(callbackObserverSubscribe);
                                                                                                                                        } catch (NullPointerException e) {
                                                                                                                                            throw e;
                                                                                                                                        } catch (Throwable e) {
                                                                                                                                            Exceptions.throwIfFatal(e);
                                                                                                                                            RxJavaPlugins.onError(e);
                                                                                                                                            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                                                                                                                                            npe.initCause(e);
                                                                                                                                            throw npe;
                                                                                                                                        }
                                                                                                                                        CompositeDisposable compositeDisposable = this.disposables;
                                                                                                                                        // The parameter check passes here, since disposables
                                                                                                                                        // is a final field initialized when the activity
                                                                                                                                        // object is constructed.
                                                                                                                                        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                                                                                                                                        // Once the container is disposed, an observer added to it is disposed at once, so no
                                                                                                                                        // emission reaches a destroyed screen.
                                                                                                                                        compositeDisposable.add(callbackObserverSubscribe);
                                                                                                                                        HomeBinding homeBinding13 = this.binding;
                                                                                                                                        if (homeBinding13 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding13.containerBanner.setOnClickListener(new ObjectDetectClickListener(this, 4));
                                                                                                                                        HomeBinding homeBinding14 = this.binding;
                                                                                                                                        if (homeBinding14 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        TextView proBadge = homeBinding14.ivProBadge;
                                                                                                                                        if (proBadge != null) {
                                                                                                                                            proBadge.setOnClickListener(new ActionClickListener2(this, 6));
                                                                                                                                        }
                                                                                                                                        HomeBinding homeBinding15 = this.binding;
                                                                                                                                        if (homeBinding15 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding15.layoutBannerEnhance.setOnClickListener(new EnhanceBannerClickListener(this));
                                                                                                                                        HomeBinding homeBinding16 = this.binding;
                                                                                                                                        if (homeBinding16 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding16.layoutBannerRestyle.setOnClickListener(new DispatchingClickListener(this, 4));
                                                                                                                                        HomeBinding homeBinding17 = this.binding;
                                                                                                                                        if (homeBinding17 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding17.lottieBanner.setOnClickListener(new app.player.controls.ActionClickListener(this, 4));
                                                                                                                                        // Both collectors run in lifecycleScope, which
                                                                                                                                        // cancels them when the activity is destroyed. They
                                                                                                                                        // start immediately and are launched anew on each
                                                                                                                                        // onCreate, so a recreated activity gets fresh
                                                                                                                                        // collectors.
                                                                                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeEventCollector(this));
                                                                                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeProBannerCollector(this));
                                                                                                                                        HomeBinding homeBinding18 = this.binding;
                                                                                                                                        if (homeBinding18 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding18.imgLogo.setOnClickListener(new ToolbarClickListener(this, 3));
                                                                                                                                        HomeBinding homeBinding19 = this.binding;
                                                                                                                                        if (homeBinding19 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding19.ibMenu.setOnClickListener(new ActionClickListener5(this, 3));
                                                                                                                                        HomeBinding homeBinding20 = this.binding;
                                                                                                                                        if (homeBinding20 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding20.btnAnime.setOnClickListener(new AnimeClickListener(this));
                                                                                                                                        HomeBinding homeBinding21 = this.binding;
                                                                                                                                        if (homeBinding21 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        homeBinding21.btnRestyle.setOnClickListener(new RestyleClickListener(this));
                                                                                                                                        HomeBinding homeBinding22 = this.binding;
                                                                                                                                        if (homeBinding22 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        FrameLayout removeObjectButton = homeBinding22.btnRemoveObject;
                                                                                                                                        if (removeObjectButton != null) {
                                                                                                                                            removeObjectButton.setOnClickListener(new RemoveObjectClickListener(this));
                                                                                                                                        }
                                                                                                                                        HomeBinding homeBinding23 = this.binding;
                                                                                                                                        if (homeBinding23 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        FrameLayout enhanceImageButton = homeBinding23.btnEnhanceImage;
                                                                                                                                        if (enhanceImageButton != null) {
                                                                                                                                            enhanceImageButton.setOnClickListener(new ResultClickListener(this, 4));
                                                                                                                                        }
                                                                                                                                        HomeBinding homeBinding24 = this.binding;
                                                                                                                                        if (homeBinding24 == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        BottomSheetToolsView toolsSheet = homeBinding24.toolsView;
                                                                                                                                        if (toolsSheet != null) {
                                                                                                                                            // The callback is attached only when the tools sheet
                                                                                                                                            // view exists. The show and hide toggling in
                                                                                                                                            // requestStoragePermission acts on this same view.
                                                                                                                                            toolsSheet.setCallback(new BottomSheetToolsListener(this));
                                                                                                                                        }
                                                                                                                                        ActivityExt.launchRepeatedOnActivityStarted(this, new DiscountCollector(this));
                                                                                                                                        // Called last, after every listener and the adQueue
                                                                                                                                        // subscription are in place, so any results these
                                                                                                                                        // calls push to the screen have receivers ready.
                                                                                                                                        getViewModel().loadAds();
                                                                                                                                        getViewModel().checkSubscriptionStatus();
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when every view inside imgBanner was found
                                                        // but a later top-level view was missing. The
                                                        // labeled break jumps past the inner throw to the
                                                        // outer one, where id names that later view.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                        // Thrown when one of the banner's children is missing. The
                                        // name is resolved from imgBanner's resources using
                                        // childId, the last child id tried.
                                        throw new NullPointerException("Missing required view with ID: ".concat(imgBanner.getResources().getResourceName(childId)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through the labeled break, or when a top-level view up to and including
        // imgBanner is missing. In both cases id still holds the id that failed, so the message
        // names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Resets process-wide state. It sets the static AdsService pending ad count to 0, turns
     * ShareHelper's static flag off, marks first_launch false, and disposes the Rx subscriptions
     * before super.onDestroy. Because the counts and flags are static, they are reset for the
     * whole process, not just for this screen.
     */
    @Override
    public void onDestroy() {
        AdsService adsService = AdsService.instance;
        // getClass() on the instance acts as a null check: a null AdsService.instance throws
        // NullPointerException here, before the static count is touched.
        adsService.getClass();
        AdsService.pendingAdCount = 0;
        ShareHelper.enabled = false;
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        if (ixveLioApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // apply() writes first_launch asynchronously, so destruction continues while the value is
        // committed. After the first destroy, later reads of the key see false.
        ixveLioApplication.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply();
        // Disposed before super.onDestroy, so HomeCallback receives no adQueue items while the
        // base class tears down.
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter and, once granted, toggles the tools bottom
     * sheet: it is shown if not visible and hidden if visible. A permanent denial opens the
     * settings dialog through showPermissionDialog. A normal denial only resets the add-photo
     * button. The rationale step is skipped by continuing the request straight away.
     */
    public final void requestStoragePermission() {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // Continuing with the token lets the system prompt proceed without any rationale
                // UI of the app's own. With a null token no continuation is made.
                if (token != null) {
                    token.continuePermissionRequest();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A null response counts as not permanent, so it takes the reset path below rather
                // than opening the settings dialog.
                boolean permanentlyDenied = response != null ? response.isPermanentlyDenied() : false;
                if (permanentlyDenied) {
                    HomeActivity.showPermissionDialog(HomeActivity.this);
                    return;
                }
                HomeBinding homeBinding = HomeActivity.this.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // reset() is called only when the add-photo button view exists. It runs on every
                // non-permanent denial, including one with a null response.
                RotationFloatingActionButton addPhotoButton = homeBinding.vAddPhoto;
                if (addPhotoButton != null) {
                    addPhotoButton.reset();
                }
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                HomeActivity activity = HomeActivity.this;
                HomeBinding homeBinding = activity.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View sheetView = homeBinding.toolsView;
                // A missing sheet view is passed to isTrue as null instead of a Boolean. Only a
                // true result counts as visible; INVISIBLE and GONE both take the show branch.
                boolean sheetVisible = MediaUtils.isTrue(sheetView != null ? Boolean.valueOf(sheetView.getVisibility() == View.VISIBLE) : null);
                if (!sheetVisible) {
                    HomeBinding showBinding = activity.binding;
                    if (showBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BottomSheetToolsView toolsSheet = showBinding.toolsView;
                    if (toolsSheet != null) {
                        toolsSheet.setVisibility(View.VISIBLE);
                        // The slide animation needs a measured view. It starts now only when the
                        // sheet is attached and has no pending layout. Otherwise a
                        // VisibilityLayoutListener is added, so the sheet reacts to its next
                        // layout change instead.
                        if (ViewCompat.isAttachedToWindow(toolsSheet) && !toolsSheet.isLayoutRequested()) {
                            ViewSlider slider = toolsSheet.sheetController;
                            DecelerateInterpolator interpolator = ViewSlider.interpolator;
                            slider.animateVisibility(true, null);
                        } else {
                            toolsSheet.addOnLayoutChangeListener(new VisibilityLayoutListener(toolsSheet));
                        }
                    }
                } else {
                    HomeBinding hideBinding = activity.binding;
                    if (hideBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BottomSheetToolsView toolsSheet = hideBinding.toolsView;
                    if (toolsSheet != null) {
                        // With the permission granted and the sheet already visible, the same
                        // request closes it through hide() instead of showing it again.
                        toolsSheet.hide();
                    }
                }
            }
        }).check();
    }

    /**
     * The tool ids sent by openService are 1 to 4. Each id goes to a new HomePermissionListener,
     * which receives the Dexter result for this request. This method does nothing else with the
     * id.
     */
    public final void openToolWithPermission(int toolId) {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new HomePermissionListener(toolId, this)).check();
    }

    // Replaces the AI logo placeholder in the text with the AI icon, sized to the line height.
    public final SpannableString buildSubtitleWithAiIcon(int textRes, int iconSize) {
        String string = getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(textRes)");
        String aiLogo = getString(R.string.ai_logo);
        Intrinsics.checkNotNullExpressionValue(aiLogo, "getString(R.string.ai_logo)");
        // start is the length of the text before the first placeholder, so only that occurrence
        // gets the icon. Example: a 20-character text with a 2-character placeholder at index 8
        // splits into a first piece of length 8, giving start 8 and end 10. If the placeholder is
        // absent, split returns the whole text as the only piece, so start equals the text length
        // and end lies past it, which makes setSpan throw.
        int start = StringsKt.split(string, new String[]{aiLogo}, false, 0).get(0).length();
        int end = aiLogo.length() + start;
        SpannableString spannable = new SpannableString(string);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_ai);
        Intrinsics.checkNotNull(drawable);
        // ImageSpan draws the drawable within its bounds, so the square bounds are set before the
        // span is created. The checkNotNull above throws when the drawable cannot be loaded.
        drawable.setBounds(0, 0, iconSize, iconSize);
        try {
            // A bad span range is caught here, so the text is
            // returned without the icon instead of failing.
            spannable.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return spannable;
    }

    /**
     * Each call goes through the lazy delegate. The first call resolves the instance via
     * ViewModelInitializer, and the cast relies on that initializer asking for HomeViewModel.
     */
    @Override
    public HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Hides the banner root when a banner binding exists. In every case it sets the status bar to
     * the transparent color through StatusBarUtils.
     */
    public final void hideBanner() {
        BannerBinding bannerBinding = this.bannerBinding;
        View root;
        if (bannerBinding != null) {
            root = bannerBinding.root;
        } else {
            root = null;
        }
        if (root != null) {
            root.setVisibility(View.GONE);
        }
        StatusBarUtils.setStatusBarColor(this, android.R.color.transparent, true);
    }
}
