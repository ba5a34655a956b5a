package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialogs.BaseActivity
import app.media3.RemoteConfigRepository
import app.picker.PickerResultCallback
import app.remove.dialog.PopupRateClickListener
import app.symevio.QualitySelectorSheet
import app.util.MediaUtils
import app.util.launchRepeatedOnActivityStarted
import bindings.ActivityEffectSelectionBinding
import com.google.android.gms.ads.nativead.NativeAd
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import layouts.EffectSelectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.effects.CategoryClickListener
import ui.effects.CategoryPageChangeCallback
import ui.effects.EffectResultHandler
import ui.effects.EffectSelectionInflateListener
import ui.effects.EffectSelectionUiModel
import ui.effects.EffectSelectionViewModel
import ui.effects.EffectsFragment
import ui.effects.OpenResultScreen
import ui.effects.ToggleLoadingCoroutine
import ui.effects.copy

/**
 * The anime style picker, the anime tool's first screen (Home opens it once storage access is
 * granted): one page of styles per category with the category strip above. A free style (or any
 * style for a premium user) opens the picker for a portrait, a premium one the premium screen. On
 * the first visit a tutorial shows the first style.
 */
class EffectSelectionActivity : BaseActivity() {
    override val viewModel: EffectSelectionViewModel by viewModel()

    lateinit var binding: ActivityEffectSelectionBinding

    /** The tutorial overlay, once its stub is inflated (EffectSelectionInflateListener). */
    @JvmField
    var tutorialBinding: EffectSelectionBinding? = null

    private val categoryController by lazy { CategoryEpoxyController(CategoryClickListener(this)) }
    /**
     * The category names behind the pager's adapter, kept to tell whether a state brings new ones.
     */
    private var pagerCategories: List<String> = emptyList()
    private var loadingShown = false

    /** With SHOULD_SEND_RESULT the picker hands the portrait back; it is prepared here. */
    private val pickerLauncher =
        registerForActivityResult(StartActivityForResult(), PickerResultCallback(this) { viewModel.handleImageForAnime(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEffectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener(PopupRateClickListener(this, 1))
        binding.categoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryList.setController(categoryController)
        binding.viewPager.registerOnPageChangeCallback(CategoryPageChangeCallback(this))

        // Collected only while started; each new start gets the current state again, which is why
        // the one-shot flags below must be cleared.
        launchRepeatedOnActivityStarted {
            viewModel.uiState.collect(::updateUi)
        }
        loadNativeAd()
        // The best look's rewarded ad, ready for the result screen (AnimeResultActivity.loadAds).
        if (RemoteConfigRepository.isAdmobEnabled()) AdsService.loadAd(AdsService.AdsPosition.ANIME)
    }

    private fun updateUi(state: EffectSelectionUiModel) {
        if (state.isLoading != loadingShown) {
            loadingShown = state.isLoading
            toggleLoading(state.isLoading)
        }

        val names = state.categories.map { it.categoryName.orEmpty() }
        // A new adapter drops every page and its fragment, so it is only replaced when the names
        // change.
        if (names != pagerCategories) {
            pagerCategories = names
            binding.viewPager.adapter = CategoryPagerAdapter(this, names)
        }
        categoryController.setData(state.categories, state.selectedCategory)
        // indexOf uses equals; a null selection or one not among the categories gives -1 and
        // leaves the page as it is.
        val index = state.categories.indexOf(state.selectedCategory)
        // Only a different page is set, so a state that already matches the pager causes no page
        // change.
        if (index >= 0 && binding.viewPager.currentItem != index) {
            binding.viewPager.currentItem = index
        }

        // With no overlay inflated yet there is nothing to hide, and the safe call does nothing.
        if (state.showGuideline) showTutorial(state) else tutorialBinding?.root?.isVisible = false

        // Each one-shot flag is cleared as it is handled, so a new start does not repeat it.
        if (state.showPremium) {
            // Cleared before the screen starts, so the state sent again on the next start does not
            // open it a second time.
            viewModel.uiState.update { it.copy(showPremium = false) }
            startActivity(Intent(this, PremiumPlanActivity::class.java).putExtra("source", "anime_style_picker"))
        }
        if (state.showImagePicker) {
            viewModel.uiState.update { it.copy(showImagePicker = false) }
            // The picker hands the portrait back only when this screen was opened that way; a
            // missing extra counts as false.
            val pick = Intent(this, ImagePickerActivity::class.java)
                .putExtra("FEATURE", "ANIME")
                .putExtra("SHOULD_SEND_RESULT", intent.getBooleanExtra("SHOULD_SEND_RESULT", false))
            pickerLauncher.launch(pick)
        }
        if (state.showRenderType) {
            viewModel.uiState.update { it.copy(showRenderType = false) }
            QualitySelectorSheet.showIfMultipleQualities(supportFragmentManager, OpenResultScreen(this))
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun toggleLoading(show: Boolean) {
        // launchWhenStarted runs the toggle only while the screen is started and pauses it while
        // stopped.
        lifecycleScope.launchWhenStarted(ToggleLoadingCoroutine(show, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The tutorial shows the first style of the shown category as its sample. */
    private fun showTutorial(state: EffectSelectionUiModel) {
        // A ViewStub inflates only once (a second inflate throws), so later states reuse the
        // overlay and only show it.
        val tutorial = tutorialBinding
        if (tutorial != null) {
            tutorial.root.isVisible = true
            return
        }
        // With no selected category, or one with no styles, there is no sample; the tutorial waits
        // for a later state.
        val sample = state.selectedCategory?.effects?.firstOrNull() ?: return
        // The listener is set before inflate so it is there to receive the inflated overlay and
        // the sample.
        binding.tutorialStub.setOnInflateListener(EffectSelectionInflateListener(this, sample))
        binding.tutorialStub.inflate()
    }

    /** A portrait handed back by the picker is ready: pick the quality, then the result. */
    override fun onPickupImageAnimeDone() {
        viewModel.uiState.update { it.copy(isPhotoPicked = true, showRenderType = true) }
    }

    private fun loadNativeAd() {
        if (RemoteConfigRepository.isAdmobEnabled() &&
            MediaUtils.isTrue(RemoteConfigRepository.getNativeAdsConfig()?.animeStylePicker)
        ) {
            @Suppress("UNCHECKED_CAST")
            AdsService.loadNativeAd(AdsService.AdsPosition.ANIME_STYLE, EffectResultHandler(this) as (NativeAd?) -> Unit)
        }
    }

    /**
     * The ad view stays hidden until an ad is bound to it.
     */
    fun onAdLoaded(ad: NativeAd) {
        binding.nativeAdView.bindAd(ad)
        binding.nativeAdView.isVisible = true
    }

    /** One page of styles per category, by name. */
    private class CategoryPagerAdapter(activity: EffectSelectionActivity, private val names: List<String>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount() = names.size

        /**
         * Each page gets only the category name, under "category", not the category object.
         */
        override fun createFragment(position: Int): Fragment =
            EffectsFragment().apply { arguments = bundleOf("category" to names[position]) }
    }

    companion object {
        /** Opens the style picker; [shouldSendResult] is passed on to the image picker. */
        fun start(context: Context, shouldSendResult: Boolean) {
            // Meant for an activity context: the intent carries no new-task flag.
            context.startActivity(
                Intent(context, EffectSelectionActivity::class.java)
                    .putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            )
        }
    }
}
