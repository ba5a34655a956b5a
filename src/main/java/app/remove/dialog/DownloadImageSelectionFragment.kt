/*
 * Bottom sheet that lets the user pick a download quality tier. Its arguments supply a session id
 * and the available qualities as ImageQuality names. When the view is created, those qualities
 * decide which rows are enabled and which pro badge is shown. Remote config decides which rows are
 * visible. Each row gets a click listener that is handed this fragment, so listeners read
 * sessionId and call the public callback fields. While the fragment is started it shows a sale
 * badge from the view model, and every dismissal logs a close event.
 */
package app.remove.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.media3.RemoteConfigRepository
import app.editor.handlers.ImageQuality
import app.remove.listener.ObjectDetectClickListener
import app.remove.listener.ResultClickListener
import util.isTrue
import app.util.launchRepeatedOnFragmentStarted
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DownloadImageSelectionDialogBinding

class DownloadImageSelectionFragment : BottomSheetDialogFragment() {
    companion object {
        const val REQUEST_CODE: Int = 0
    }

    /**
     * Being lazy, the arguments are read on first use, after the fragment has received them. An
     * absent argument yields an empty id.
     */
    private val sessionIdLazy = lazy { arguments?.getString("ARG_SESSION_ID") ?: "" }
    val sessionId: String by sessionIdLazy

    /**
     * The binding is inflated once, on first access, from the fragment's own inflater.
     * onCreateView returns its root, so later accesses reuse the same views.
     */
    private val bindingLazy = lazy { DownloadImageSelectionDialogBinding.inflate(layoutInflater) }
    val binding: DownloadImageSelectionDialogBinding by bindingLazy

    /**
     * The Koin viewModel() delegate resolves a SelectionViewModel scoped to this fragment.
     */
    private val viewModelLazy: Lazy<SelectionViewModel> = viewModel()
    private val viewModel: SelectionViewModel by viewModelLazy

    @JvmField
    var onConfirmCallback: (() -> Unit)? = null
    @JvmField
    var onCancelCallback: (() -> Unit)? = null
    @JvmField
    var onDialogCallback: ((Dialog) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing array gives an empty list, which disables both quality rows. valueOf throws
        // for any name that is not an ImageQuality constant. For example, ["HIGH"] enables the
        // high row, disables the best row and selects the disabled badge.
        val availableQualities = arguments
            ?.getStringArray("ARG_IMAGE_QUALITIES")
            .orEmpty()
            .map { ImageQuality.valueOf(it) }

        binding.textHighQuality.isEnabled = ImageQuality.HIGH in availableQualities
        binding.textBestQuality.isEnabled = ImageQuality.BEST in availableQualities
        binding.ivProBadge.setImageResource(
            if (ImageQuality.BEST in availableQualities) R.drawable.ic_pro_badge
            else R.drawable.ic_pro_badge_disabled
        )

        // Visibility comes from remote config and is separate from the enabled state above, so a
        // row can be shown yet disabled.
        binding.vBestQuality.isVisible = RemoteConfigRepository.availableTiers().pro.isTrue()
        binding.vHighQuality.isVisible = RemoteConfigRepository.availableTiers().high.isTrue()
        binding.vStandardQuality.isVisible = RemoteConfigRepository.availableTiers().standard.isTrue()

        binding.ibClose.setOnClickListener(ObjectDetectClickListener(this, 1))
        binding.vStandardQuality.setOnClickListener(ResultClickListener(this, 1))
        // Both quality listeners receive the same parsed list. BestQualityClickListener checks it
        // before accepting a tap.
        binding.vHighQuality.setOnClickListener(TierClickListener(this, availableQualities))
        binding.vBestQuality.setOnClickListener(BestQualityClickListener(this, availableQualities))

        // Collection runs only while the fragment is at least started and restarts after it
        // returns. A count of 0 hides the badge, while a count of 3 shows it with 3 formatted into
        // the text.
        launchRepeatedOnFragmentStarted {
            viewModel.saleCount.collect { count ->
                binding.tvSale.isVisible = count > 0
                binding.tvSale.text = getString(R.string.premium_plan_badge_sale, count)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    /**
     * This also fires after a best-quality selection dismisses the sheet. The event is logged
     * before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val bundle = Bundle()
        bundle.putString("session_id", sessionId)
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_CLOSE", bundle)
        super.onDismiss(dialog)
    }
}
