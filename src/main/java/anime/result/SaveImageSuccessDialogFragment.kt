/*
 * Shows a small titleless, undimmed dialog with a given text that the user cannot dismiss, and
 * that closes itself after three seconds. Callers go through show, which stores the text in the
 * arguments; onViewCreated reads it back into the view, and the coroutine tied to the view's
 * lifecycle runs the timer.
 */
package anime.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import bindings.SaveImageSuccessDialogBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

class SaveImageSuccessDialogFragment : DialogFragment() {

    /**
     * Inflated once, without a parent, on first access from onCreateView.
     */
    private val binding: SaveImageSuccessDialogBinding by lazy {
        val view = layoutInflater.inflate(R.layout.save_image_success_dialog, null, false)
        SaveImageSuccessDialogBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches do not close the dialog; only the timer below does.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Removes the dimming behind the dialog window each time the dialog resumes.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument leaves the text empty.
        binding.vContent.text = arguments?.getString(Key.BUNDLE_TITLE)?.orEmpty() ?: ""

        // Close the dialog on its own after a short delay
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends the timer while the dialog is not started and cancels it
            // when the view is destroyed.
            delay(3000)
            dismiss()
        }
    }

    companion object {

        private object Key {
            const val BUNDLE_TITLE = "bundle_title"
        }

        /**
         * Shown with no tag, so callers cannot look it up later by tag.
         */
        fun show(fm: FragmentManager, title: String) {
            val dialog = SaveImageSuccessDialogFragment()
            dialog.arguments = bundleOf(Key.BUNDLE_TITLE to title)
            dialog.show(fm, null)
        }
    }
}
