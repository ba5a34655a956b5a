/*
 * Shows the effects of one category, named by the "category" fragment argument, in a two-column
 * Epoxy grid. The binding lives from onCreateView until onDestroyView. onViewCreated configures
 * the grid and controller before it collects the shared view model's state. Each time the fragment
 * starts, the state is mapped to the matching category, and that category's effects go to the
 * controller, or an empty list when the category is absent.
 */
package ui.effects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.util.launchRepeatedOnFragmentStarted
import app.viewmodel.viewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.FragmentEffectsBinding
import flows.runObservable
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController

class EffectsFragment : Fragment(R.layout.fragment_effects) {
    private var binding: FragmentEffectsBinding? = null
    private val viewModel by viewModel(EffectSelectionViewModel::class)

    /** The shared view model, for the Java click listener. */
    @JvmField
    val viewModelLazy: Lazy<EffectSelectionViewModel> = lazy { viewModel }
    val controller by lazy {
        EffectsEpoxyController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding = if (view != null) {
            // The cast assumes the layout's root view is an EpoxyRecyclerView, and the same view
            // fills both binding fields.
            val recyclerView = view as EpoxyRecyclerView
            FragmentEffectsBinding(recyclerView, recyclerView)
        } else {
            return null
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bd = binding ?: throw IllegalArgumentException("Required value was null.")

        val spanCount = 2
        bd.recyclerView.let {
            it.layoutManager = GridLayoutManager(
                requireContext(),
                spanCount,
                GridLayoutManager.VERTICAL,
                false
            )
            controller.setCallback(EffectClickListener2(this))
            it.setController(controller)
            it.setItemSpacingDp(12)
        }

        launchRepeatedOnFragmentStarted {
            // The argument is required, so a fragment created without a "category" string throws a
            // NullPointerException here.
            val category = arguments?.getString("category")!!
            viewModel.uiState
                .map { it.categories.find { item -> item.categoryName == category } }
                .runObservable {
                    controller.setEffects(it?.effects ?: emptyList())
                }
        }
    }
}
