/*
 * Holds the recipe detail screen state. handleEvent turns UI events into coroutines that fetch a
 * recipe or toggle a product. Every change then goes through reduce, which builds the next
 * RecipeDetailState from the current one and publishes it on uiState.
 */
package com.melvotec.consumer.feature.recipedetail.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.RecipeDetailAction
import mvi.RecipeDetailEvent
import recipes.FetchRecipeDetailUseCase
import recipes.RecipeProduct
import recipeui.Fetch
import recipeui.LoadingStarted
import recipeui.LoadingStopped
import recipeui.ProductUpdated
import recipeui.RecipeDetailEffect
import recipeui.RecipeDetailState
import recipeui.RecipeLoaded
import recipeui.ToggleProduct

class RecipeDetailViewModel(
    private val fetchRecipeDetail: FetchRecipeDetailUseCase,
) : ViewModel() {

    val uiState = MutableStateFlow(RecipeDetailState())
    val events = Channel<RecipeDetailEffect>()

    fun handleEvent(event: RecipeDetailEvent) {
        when (event) {
            is Fetch -> {
                val id = event.id
                // Each event runs in its own coroutine in viewModelScope, so pending work stops
                // when the view model is cleared.
                viewModelScope.launch { loadRecipe(id) }
            }

            is ToggleProduct -> {
                val product = event.product
                val selected = event.selected
                viewModelScope.launch { updateProduct(product, selected) }
            }
        }
    }

    private suspend fun loadRecipe(id: String) {
        // The loading flag is raised only when no recipe is held yet; a refetch keeps the current
        // recipe on screen without a spinner.
        if (uiState.value.recipe == null) {
            reduce(LoadingStarted)
        }
        val recipe = fetchRecipeDetail(id)
        reduce(RecipeLoaded(recipe))
    }

    private suspend fun updateProduct(
        product: RecipeProduct,
        selected: Boolean,
    ) {
        val selectedProduct = product.copy(isSelected = selected)
        reduce(ProductUpdated(selectedProduct))
    }

    private suspend fun reduce(action: RecipeDetailAction) {
        val state = uiState.value

        // A loaded recipe builds a fresh default state, so any other state fields reset rather
        // than carry over.
        val newState = when (action) {
            is RecipeLoaded -> RecipeDetailState(
                recipe = action.recipe,
                isLoading = false,
            )

            is ProductUpdated -> {
                // A loaded recipe is required here; the non-null assertion throws if a product
                // toggle arrives before one.
                val existingRecipe = state.recipe!!
                val updated = existingRecipe.products.toMutableList().apply {
                    // The product with the same id is swapped in place, so toggling b in [a, b, c]
                    // replaces index 1; an unknown id leaves the list unchanged.
                    val index = indexOfFirst { it.id == action.product.id }
                    if (index != -1) this[index] = action.product
                }

                state.copy(recipe = existingRecipe.copy(products = updated))
            }

            is LoadingStarted -> {
                state.copy(isLoading = true)
            }

            is LoadingStopped -> {
                state.copy(isLoading = false)
            }
        }

        uiState.emit(newState)
    }
}
