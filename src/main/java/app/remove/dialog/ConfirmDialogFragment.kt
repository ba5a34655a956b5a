package app.remove.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.player.controls.SwitchClickListener
import app.remove.listener.PremiumClickListener
import binding.ConfirmDialogBinding
import ixvelio.app.remove.R

/**
 * A question with a cancel and a confirm button (BaseActivity.showConfirmDialog fills it). The
 * confirm button runs onConfirm and closes the dialog; the cancel button closes it and runs
 * onActionClick; backing out of it runs onCancel.
 */
class ConfirmDialogFragment : DialogFragment() {
    /**
     * These fields are set by the caller before show() and are not saved in arguments. A recreated
     * fragment comes back with the defaults and no callbacks.
     */
    @JvmField var title: String = ""
    @JvmField var body: String? = null
    @JvmField var cancelText: String = ""
    @JvmField var confirmText: String = ""
    @JvmField var onConfirm: (() -> Unit)? = null
    @JvmField var onCancel: (() -> Unit)? = null
    @JvmField var onActionClick: (() -> Unit)? = null

    private val binding by lazy { ConfirmDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog is null when the fragment is not shown as a dialog; then no background is set.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty title hides the title view entirely.
        binding.tvTitle.isVisible = title.isNotEmpty()
        binding.tvTitle.text = title
        binding.tvContent.text = body
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText
        // The kind numbers select the branch inside these shared listeners and must match the
        // button.
        binding.tvCancel.setOnClickListener(PremiumClickListener(this, 1))
        binding.tvConfirm.setOnClickListener(SwitchClickListener(this, 2))
    }

    /**
     * DialogFragment calls this only when the dialog is cancelled (back press, outside tap), not
     * when dismiss() closes it.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
    }
}
