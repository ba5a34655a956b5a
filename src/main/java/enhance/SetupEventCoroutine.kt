/*
 * Ties the activity's views to the view model while the activity is at least started.
 * repeatOnLifecycle runs five collectors in parallel child coroutines, cancels them when the
 * activity stops and starts them again on the next start. Image path updates feed the snap pad and
 * face controller. Face state rebuilds the face list and the option labels. Loading state turns
 * face selection and the confirm button on or off.
 */
package enhance

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.setupEvent() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.resultImagePath.collect {
                // Null paths are skipped, so a reset to null leaves the last before image on the
                // pad.
                if (it != null) {
                    binding.vSnapPad.setBeforeImage(it)
                }
            }
        }
        launch {
            viewModel.additionalFaceState.collect {
                val faces = it.faces

                faceController.setAdditionalFaces(faces)
                faceController.requestModelBuild()
                optionViews.forEach { view ->
                    view.setTextColor(ContextCompat.getColor(this@setupEvent, R.color.ink600))
                }

                val selectedIndex = it.selectedIndex
                // When selectedIndex is 0, views are neither hidden nor given new listeners,
                // though their colors are still reset above.
                if (selectedIndex != 0) {
                    // hide the option views past the selected index
                    for (i in selectedIndex until optionViews.size) {
                        val optionView = optionViews[i]
                        optionView.visibility = View.GONE
                        optionView.text = getString(R.string.editor_enhance_option_title, i + 1)
                    }
                    optionViews.forEachIndexed { index, view ->
                        view.setOnClickListener(ModelClickListener(this@setupEvent, index))
                    }
                }
            }
        }
        launch {
            viewModel.processedImagePath.collect {
                if (it != null) {
                    binding.confirmButton.isEnabled = true
                    binding.vSnapPad.loadAfterImage(it, true)
                }
            }
        }
        launch {
            viewModel.originalImagePath.collect {
                if (it != null) {
                    binding.vSnapPad.setPlaceholder(it)
                    faceController.setOriginalImage(it)
                    faceController.requestModelBuild()
                }
            }
        }
        launch {
            viewModel.isLoading.collect {
                val enable = !it
                faceController.setSelectable(enable)
                // This collector and the processed path collector both set
                // confirmButton.isEnabled, so whichever emission is handled last decides the
                // button state.
                binding.confirmButton.isEnabled = enable
            }
        }
    }
}
