/*
 * A bottom sheet offers a free or pro choice for a feature, reports the choice to a
 * SelectionListener and shows a sale badge driven by the view model's discount. The host becomes
 * the listener in onAttach if it implements the interface; otherwise a caller may assign the
 * public field. Choosing pro dismisses the sheet before notifying, while choosing free only
 * notifies and leaves dismissal to the listener.
 */
package app.remove.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.DownloadEnhanceImageSelectionDialogBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import app.util.launchRepeatedOnFragmentStarted

class EnhanceImageSelectionDialog : BottomSheetDialogFragment() {

    private val viewModel: SelectionViewModel by viewModel()
    @JvmField
    var listener: SelectionListener? = null

    interface SelectionListener {
        fun onUpgradeRequested()
        fun onDismissRequested()
    }

    companion object {
        /**
         * The feature name is stored under the "Feature" argument key.
         */
        fun newInstance(feature: String = "Enhance"): EnhanceImageSelectionDialog {
            return EnhanceImageSelectionDialog().apply {
                arguments = Bundle().apply {
                    putString("Feature", feature)
                }
            }
        }
    }

    /**
     * The binding is created lazily from the fragment's layoutInflater when onCreateView first
     * reads its root.
     */
    private val binding by lazy {
        DownloadEnhanceImageSelectionDialogBinding.inflate(layoutInflater)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.vFree.setOnClickListener {
            listener?.onDismissRequested()
        }

        binding.vPro.setOnClickListener {
            dismiss()
            listener?.onUpgradeRequested()
        }

        Firebase.analytics.logEvent(
            "POPUP_ENHANCE_SELECT_TIER_LAUNCH",
            Bundle()
        )
        // The discount flow is collected through launchRepeatedOnFragmentStarted, and
        // collectLatest abandons an in-progress update when a newer value arrives. A discount of 0
        // or less hides the badge, though its text is still formatted with that value.
        launchRepeatedOnFragmentStarted {
            viewModel.salePercent.collectLatest { discount ->
                binding.tvSale.apply {
                    visibility = if (discount > 0) View.VISIBLE else View.GONE
                    text = getString(R.string.premium_plan_badge_sale, discount)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
