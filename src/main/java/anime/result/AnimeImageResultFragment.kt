/*
 * Shows the current generated image, or the original image when none exists, in a pad view, driven
 * by a view model shared with the host activity. Each state it emits reloads the picture and sets
 * the visibility and enabled state of the compare, undo and redo buttons. The binding lives only
 * between view creation and view destruction.
 */
package anime.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.util.launchRepeatedOnFragmentStarted
import coil.imageLoader
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentAnimeImageResultBinding

class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {

    private var _binding: FragmentAnimeImageResultBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    val binding get() = requireNotNull(_binding)
    val viewModel: AnimeResultViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            // The super call inflates the layout given to the constructor, so this only attaches
            // the binding to it.
            _binding = FragmentAnimeImageResultBinding.bind(view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view while the fragment object may still exist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCompare.setOnTouchListener(ResultTouchListener(this))
        binding.btnUndo.setOnClickListener { viewModel.undo() }
        binding.btnRedo.setOnClickListener { viewModel.redo() }

        // collectLatest cancels an unfinished update when a newer state arrives.
        launchRepeatedOnFragmentStarted { viewModel.uiState.collectLatest(::updateUi) }
    }

    fun loadImageFile(path: String): Unit = with(binding) {
        vSnapPad.engine.clear()
        val mImageFile = File(path)
        // Builds a per-call copy of the app's shared loader with crossfade turned on.
        val imageLoader = requireContext().imageLoader.newBuilder()
            .crossfade(true)
            .build()
        val request = ImageRequest.Builder(vSnapPad.context)
            .data(mImageFile)
            .target(vSnapPad)
            .build()
        imageLoader.enqueue(request)
    }

    fun updateUi(uiModel: AnimeResultUiModel) = with(binding) {
        val animePath = uiModel.currentResult?.animeImagePath
        if (!animePath.isNullOrEmpty()) {
            loadImageFile(animePath)
            btnCompare.isVisible = true
        } else {
            loadImageFile(uiModel.originalImagePath)
            btnCompare.isVisible = false
        }

        btnUndo.isVisible = uiModel.resultCount > 1
        // With 3 results and the current one at index 0, undo is disabled and redo is enabled,
        // since 0 < 2. A current result missing from the list gives -1, which has the same effect.
        btnUndo.isEnabled = uiModel.results.indexOf(uiModel.currentResult) > 0
        btnRedo.isVisible = uiModel.resultCount > 1
        btnRedo.isEnabled = uiModel.results.indexOf(uiModel.currentResult) < uiModel.resultCount - 1
    }
}
