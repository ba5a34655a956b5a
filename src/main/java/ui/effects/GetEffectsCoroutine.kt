/*
 * Loads the restyle effects for the selection view model and writes the outcome into its UI state.
 * run first sets the loading flag and calls the API through safeApiCall. On success it groups the
 * styles by non-empty category name, puts an "all" category holding every style at the front and
 * selects it. On error it reports the error code and clears the loading flag. Any other result
 * leaves the state as it is.
 */
package ui.effects

import android.content.Context
import app.network.safeApiCall
import errors.ErrorSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

class GetEffectsCoroutine(private val viewModel: EffectSelectionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.uiState.update { currentValue ->
            currentValue.copy(isLoading = true)
        }

        val result = safeApiCall {
            viewModel.call.getRestyleEffects()
        }

        when (result) {
            is CustomResult.Success -> {
                val data = result.data.styles
                // Example: styles in categories A, B and A, plus one with no category, give A with
                // two styles and B with one, and the uncategorised style appears only in the "all"
                // category added next.
                val categories = data?.filter { !it.category.isNullOrEmpty() }
                    ?.groupBy { it.category }
                    ?.map { (k, v) ->
                        EffectCategory(k ?: "", v)
                    }
                    ?.toMutableList()
                    ?: mutableListOf()

                // Index 0 makes the "all" category the one picked by categories.first() below.
                categories.add(
                    index = 0,
                    element = EffectCategory(
                        viewModel.context.getString(R.string.anime_category_all),
                        result.data.styles ?: emptyList()
                    )
                )

                // update UI
                viewModel.uiState.update { currentValue ->
                    currentValue.copy(
                        categories = categories,
                        selectedCategory = categories.first(),
                        isLoading = false,
                        showGuideline = !IxveLioApplication.instance.getSharedPreferences(
                            "snap_edit",
                            Context.MODE_PRIVATE
                        ).getBoolean(
                            "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL",
                            false
                        )
                    )
                }
            }

            is CustomResult.Error -> {
                viewModel.emitError(result.errorCode, ErrorSource.Screen.EffectSelection)

                viewModel.uiState.update { currentValue ->
                    currentValue.copy(isLoading = false)
                }
            }

            else -> {}
        }
    }
}
