package app.home.listeners

import android.content.Context
import app.dialogs.BaseViewModel
import app.media3.ImageUtils
import app.media3.RemoteConfigRepository
import app.media3.SubscriptionRepository
import app.network.ApiService
import app.util.MediaUtils
import app.util.isProFlow
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.subjects.PublishSubject
import ixvelio.app.remove.repository.AdsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the Home screen: the native home ad (through [adQueue]), the pro state, and the
 * order of Home's first-run content: the add-photo tutorial, the enhance announcement, the
 * enhance tooltip and the anime onboarding popup, each shown until its preference says it was.
 */
class HomeViewModel(
    subscriptionRepository: SubscriptionRepository,
    bitmapHandler: ImageUtils,
    context: Context,
    call: ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /** What Home shows on top of its content. */
    sealed class HomeState {
        /** The add-photo tutorial (HAD_SHOW_HOME_TUTORIAL). */
        object Tutorial : HomeState()

        /** The enhance announcement popup (SHOW_ENHANCE_ANNOUNCEMENT). */
        object OnboardPopup : HomeState()

        /** The enhance tooltip (SHOW_ENHANCE_TOOLTIP). */
        object Idle : HomeState()

        /** The anime onboarding popup (SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT). */
        object Dismissed : HomeState()

        /** Nothing. */
        object Hidden : HomeState()
    }

    /** Native home ads, in the order they load; Home shows each in its ad slot. */
    @JvmField
    val adQueue: PublishSubject<NativeAd> = PublishSubject.create()

    /**
     * Starts as Hidden; init replaces it at once with the first due content.
     */
    private val screenStateSource = MutableStateFlow<HomeState>(HomeState.Hidden)
    val screenState: StateFlow<HomeState> = screenStateSource.asStateFlow()

    /** Whether the user is premium, as the last subscription check stored it. */
    val isPro: Flow<Boolean> = isProFlow

    /** Content dismissed in this session, so it is not offered again before the app restarts. */
    private val dismissed = mutableSetOf<HomeState>()

    /**
     * Looked up on each access; this class only reads these keys and never writes them.
     */
    private val preferences get() = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    init {
        // Computed during construction, so Home's first collector gets the due content rather than
        // Hidden.
        checkAndShowNextContent()
    }

    /** Loads Home's ads: the home native ad and, when exiting shows one, the exit interstitial. */
    fun loadAds() {
        // With AdMob off nothing loads, the exit interstitial included.
        if (!RemoteConfigRepository.isAdmobEnabled()) return
        loadNativeAd()
        if (MediaUtils.isTrue(RemoteConfigRepository.getInterstitialAdsConfig()?.showAdsExitAppEnabled)) {
            // The exit interstitial is loaded under ON_REMOVE, with no callback.
            AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_REMOVE, null)
        }
    }

    /** Requests a native home ad; once loaded it goes into [adQueue]. */
    fun loadNativeAd() {
        if (!RemoteConfigRepository.isAdmobEnabled()) return
        if (MediaUtils.isTrue(RemoteConfigRepository.getNativeAdsConfig()?.homeBannerEnabled)) {
            AdsService.loadNativeAd(AdsService.AdsPosition.HOME, HomeViewModelObserver(this))
        }
    }

    /** Home came back from a screen it opened: the discount may have changed. */
    fun refresh() {
        checkDiscount()
    }

    /** The user leaves the app: no more ads go to Home. */
    fun onExitApp() {
        // A completed PublishSubject drops later items, so no ad loaded after this reaches
        // subscribers.
        adQueue.onComplete()
    }

    /** Home reports that it showed [state]'s content; the next content follows. */
    fun postEvent(state: HomeState) {
        // Dismissing first makes the next check skip the content just shown.
        dismissContent(state)
        checkAndShowNextContent()
    }

    /** The add-photo tutorial was closed with its button: the next content follows. */
    fun dismissTutorial() = postEvent(HomeState.Tutorial)

    fun dismissContent(state: HomeState) {
        dismissed += state
    }

    /** Offers the first content that is still due, in order, or nothing. */
    fun checkAndShowNextContent() {
        // The first due item wins, in this order. Example: with the tutorial flag true and the
        // announcement flag unset, OnboardPopup is shown.
        screenStateSource.value = when {
            isDue(HomeState.Tutorial, "HAD_SHOW_HOME_TUTORIAL") -> HomeState.Tutorial
            isDue(HomeState.OnboardPopup, "SHOW_ENHANCE_ANNOUNCEMENT") -> HomeState.OnboardPopup
            isDue(HomeState.Idle, "SHOW_ENHANCE_TOOLTIP") -> HomeState.Idle
            // The anime popup is keyed on a count, not a flag: it is due while the stored count is
            // below 1.
            HomeState.Dismissed !in dismissed &&
                preferences.getLong("SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT", 0L) < 1L -> HomeState.Dismissed
            else -> HomeState.Hidden
        }
    }

    /**
     * Due only when not dismissed this session and its preference is missing or false.
     */
    private fun isDue(state: HomeState, shownKey: String) =
        state !in dismissed && !preferences.getBoolean(shownKey, false)

    /** The content on screen is dismissed because the user went on to a tool. */
    class DismissContentJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The current state is recorded before Hidden is set. In the reverse order Hidden
            // would be recorded instead.
            viewModel.dismissContent(viewModel.screenState.value)
            viewModel.screenStateSource.value = HomeState.Hidden
        }
    }

    /** The add-photo tutorial was closed. */
    class TutorialDismissedTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Unlike dismissTutorial, no next content is picked, so the screen state stays as it
            // was.
            viewModel.dismissContent(HomeState.Tutorial)
        }
    }
}
