package app.remove.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.player.controls.DispatchingClickListener
import binding.RateAppDialogBinding
import ixvelio.app.remove.R
import app.player.controls.ActionClickListener as SubmitFiveStarsListener

/**
 * Star rating (Settings' "rate", and Home's back press when that prompt is on). The rate button
 * sends five stars to the store and fewer to a feedback email (FeedbackClickListener); closing it
 * runs onCloseListener.
 */
class RateAppDialogFragment : DialogFragment() {
    /** 0 until a star is tapped, then 1 to 5. */
    @JvmField var starRating: Int = 0
    @JvmField var onDismissListener: (() -> Unit)? = null
    @JvmField var onCloseListener: (() -> Unit)? = null

    private val binding by lazy { RateAppDialogBinding.inflate(layoutInflater) }

    private val stars get() = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each star uses a different listener class. The kind number picks that star's branch in
        // the shared listener.
        binding.star1.setOnClickListener(ActionClickListener(this, 0))
        binding.star2.setOnClickListener(ActionClickListener5(this, 0))
        binding.star3.setOnClickListener { updateStars(3) }
        binding.star4.setOnClickListener(ActionClickListener2(this, 0))
        binding.star5.setOnClickListener(SubmitFiveStarsListener(this, 3))
        binding.tvLoveIt.setOnClickListener(DispatchingClickListener(this, 2))
        binding.tvRate.setOnClickListener(FeedbackClickListener(this, 0))
        // requireArguments throws unless the fragment was made through newInstance.
        binding.tvCancel.setText(if (requireArguments().getBoolean(ARG_FROM_EXIT)) R.string.popup_rating_exit else R.string.popup_rating_close)
        binding.tvCancel.setOnClickListener(PopupRateClickListener(this, 0))
        // starRating is not saved, so a recreated dialog starts with every star dimmed.
        updateStars(starRating)
    }

    /** Lights the first [count] stars and remembers the rating. */
    fun updateStars(count: Int) {
        starRating = count
        // Alpha 255 lights a star and 60 dims it. updateStars(3) lights stars 1 to 3 and dims 4
        // and 5; 0 dims all, and anything above 5 lights all.
        stars.forEachIndexed { index, star -> star.imageAlpha = if (index < count) 255 else 60 }
    }

    /** Picks [count] stars and submits them as the rate button does. */
    fun submitRating(count: Int) {
        updateStars(count)
        // performClick runs tvRate's listener synchronously, so starRating is already set when
        // that listener reads it.
        binding.tvRate.performClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whatever closed the dialog.
        onCloseListener?.invoke()
    }

    companion object {
        private const val ARG_FROM_EXIT = "from_exit"

        /** [fromExit]: shown on the way out of the app, so its close button reads "Exit". */
        fun newInstance(fromExit: Boolean) = RateAppDialogFragment().apply {
            // Kept in arguments so it survives recreation, unlike the JvmField listeners.
            arguments = bundleOf(ARG_FROM_EXIT to fromExit)
        }
    }
}
