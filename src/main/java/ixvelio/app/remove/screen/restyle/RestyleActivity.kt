package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseActivity
import app.remove.dialog.EnhanceImageSelectionDialog
import app.remove.listener.ActionClickListener
import app.remove.listener.ToolbarClickListener
import app.restyle.RestyleAction
import app.restyle.RestyleUiStateObserver
import app.restyle.RestyleViewModel
import app.restyle.SnapPadTouchListener
import bk.RestyleBinding
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The restyle screen, opened from the image picker with the picked image in ImageUtils' temp file:
 * the style grid, the image (hold Compare to see the original), save and back.
 */
class RestyleActivity : BaseActivity(), EnhanceImageSelectionDialog.SelectionListener {
    override val viewModel: RestyleViewModel by viewModel()

    @JvmField
    var binding: RestyleBinding? = null

    /** Set by the first save here: the saved-image counter grows once per screen. */
    var savedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RestyleBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(ToolbarClickListener(this, 4))
        binding.btnApply.setOnClickListener(ActionClickListener(this, 5))
        binding.btnCompare.setOnTouchListener(SnapPadTouchListener(this))
        // Runs in lifecycleScope, so the observing stops when the activity is destroyed.
        lifecycleScope.launch { RestyleUiStateObserver(this@RestyleActivity).observe() }
        // The restyling interstitial (shown when interstitialRequested) is loaded here first.
        AdsService.loadInterstitialAd(AdsService.AdsPosition.RESTYLING, null)
    }

    /**
     * Only sets the flag; nothing here clears it, so it stays true for the rest of this activity.
     */
    fun onFirstSave() {
        savedOnce = true
    }

    /** A free user past the free saves watches an ad (or upgrades) first. */
    fun isRewardAdRequired(): Boolean = isFreeLimitReached()

    /** The limit dialog's upgrade. */
    override fun onAdDismissed() = startActivity(PremiumPlanActivity.createIntent(this, "download_limit_popup"))

    /** The save goes ahead; the ad is loaded for the next one. */
    override fun retry(payload: Any?) {
        // Replays the action held in the payload; any other payload, null included, does nothing.
        when (payload) {
            is RestyleAction.LoadStyles -> viewModel.loadEffects()
            is RestyleAction.Restyle -> viewModel.selectStyle(payload.styleId)
            is RestyleAction.Save -> viewModel.saveImage()
        }
    }

    /** The upsell's pro option: the premium screen; the image can be saved on return. */
    override fun onUpgradeRequested() {
        startActivity(PremiumPlanActivity.createIntent(this, "restyle_save"))
    }

    /** The sheet's free option: the sheet closes and the save goes ahead. */
    override fun onDismissRequested() {
        (supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? DialogFragment)?.dismiss()
        // The save runs even when no sheet with that tag is found.
        viewModel.saveImage()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /** Read by the merged listeners before they use this screen (an R8 class-init read). */
        const val CLASS_INIT = 0
    }
}
