/*
 * Binds a restyle screen's view model to its views and ads while the screen is at least started.
 * observe runs two collectors side by side inside repeatOnLifecycle. One shows an interstitial ad
 * when asked and then refreshes the effects. The other turns each UI state into the shown image,
 * button states, style list, loading overlay and the save flow. After it handles a result, it
 * clears that result from the view model's mutable state.
 */
package app.restyle

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.load
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.epoxy.ModelUtils.putIntPreference as setInt
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.restyle.RestyleActivity
import util.isTrue

/**
 * Holds only the activity; views, the view model and dialogs are all reached through it on each
 * emission.
 */
class RestyleUiStateObserver(
    private val activity: RestyleActivity
) {

    /**
     * Suspends until the caller's coroutine is cancelled, so it should be launched from a
     * lifecycle-bound scope.
     */
    suspend fun observe() {
        // Both collectors are cancelled when the activity drops below STARTED and relaunched when
        // it is started again.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.interstitialRequested.collect { shouldShow ->
                    if (shouldShow) {
                        AdsService.instance.showInterstitialAd(
                            activity = activity,
                            adsPosition = AdsService.AdsPosition.RESTYLING,
                            action = NoOpUnitAction.instance
                        )
                        // Launched in viewModelScope so the refresh still completes if this
                        // collector is cancelled by the lifecycle.
                        activity.viewModel.viewModelScope.launch {
                            activity.viewModel.refreshEffects()
                        }
                    }
                }
            }

            launch {
                activity.viewModel.uiState.collect { state ->
                    val binding = activity.binding!!
                    // Show the restyled image when there is one, otherwise the original
                    if (state.originalImagePath.isNotEmpty() && state.restyledImagePath.isEmpty()) {
                        // The view's tag remembers the loaded path, so repeated states with the
                        // same path do not clear and reload the image.
                        if (binding.vSnapPad.tag != state.originalImagePath) {
                            binding.vSnapPad.engine.clear()
                            val imageLoader = activity.imageLoader.newBuilder().crossfade(true).build()
                            binding.vSnapPad.load(File(state.originalImagePath), imageLoader)
                            binding.vSnapPad.tag = state.originalImagePath
                        }
                    } else if (state.restyledImagePath.isNotEmpty() && binding.vSnapPad.tag != state.restyledImagePath) {
                        binding.vSnapPad.engine.clear()
                        val imageLoader = activity.imageLoader.newBuilder().crossfade(true).build()
                        binding.vSnapPad.load(File(state.restyledImagePath), imageLoader)
                        binding.vSnapPad.tag = state.restyledImagePath
                    }

                    // Apply is enabled and Compare shown only once a restyled image exists.
                    binding.btnApply.isEnabled = state.restyledImagePath.isNotEmpty()
                    binding.btnCompare.visibility = if (state.restyledImagePath.isNotEmpty()) View.VISIBLE else View.GONE

                    // An empty effects list leaves the models already built in place instead of
                    // clearing the list.
                    if (state.effects.isNotEmpty()) {
                        binding.styleList.withModels(
                            StyleModelsBuilder(state.effects, state.selectedStyleId, activity)
                        )
                    }

                    if (state.isLoading) {
                        val loadingDialogFragment =
                            activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")
                        // Skips showing the dialog again when the tagged loading fragment is
                        // already added; a null fragment counts as not added.
                        if (!isTrue(loadingDialogFragment?.isAdded)) {
                            binding.blockView.visibility = View.VISIBLE
                            // With no message resource, the loading dialog gets an empty message.
                            val message = state.loadingMessageResId?.let(activity::getString).orEmpty()
                            activity.showLoading(message)
                        }
                    } else {
                        binding.blockView.visibility = View.GONE
                        activity.hideLoading()
                    }

                    if (state.result != null) {
                        // The image counter and onFirstSave run only while savedOnce is false for
                        // this activity.
                        if (!activity.savedOnce) {
                            val savedImageCount = IxveLioApplication.instance
                                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getInt("SAVED_IMAGE_COUNT", 0) + 1
                            setInt(
                                IxveLioApplication.instance,
                                "snap_edit",
                                0,
                                "SAVED_IMAGE_COUNT",
                                savedImageCount
                            )
                            activity.onFirstSave()
                        }

                        // Counts every handled result. For example, a stored 3 is read, and 4 is
                        // written back under the same file and key.
                        val savedRestyleImageCount = IxveLioApplication.instance
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getInt("SAVED_RESTYLE_IMAGE_COUNT", 0) + 1
                        setInt(
                            IxveLioApplication.instance,
                            "snap_edit",
                            0,
                            "SAVED_RESTYLE_IMAGE_COUNT",
                            savedRestyleImageCount
                        )
                        // The dialog is shown before the result is cleared, so it receives the
                        // non-null result.
                        activity.showPhotoDialog(state.result, null, null)
                        // Consume the result so it is handled only once
                        activity.viewModel.mutableUiState.update { currentState ->
                            currentState.copy(result = null)
                        }
                    }
                }
            }

        }
    }
}
