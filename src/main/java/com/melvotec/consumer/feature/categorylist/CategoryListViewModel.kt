/*
 * Loads the categories once when the ViewModel is created, maps each one to a CategoryItem and
 * sets the Loaded state. handleResult turns Start into ViewEffect.Loading, and turns a Loaded
 * action into an Open effect for the chosen category.
 */
package com.melvotec.consumer.feature.categorylist

import androidx.lifecycle.viewModelScope
import mvi.MviViewModel
import df.ViewEffect
import eo.Target
import kotlinx.coroutines.launch
import ou.CategoryRepository
import yi.CategoryListAction
import yi.CategoryListState
import zi.CategoryItem

class CategoryListViewModel(
    val categoryRepository: CategoryRepository,
) : MviViewModel<CategoryListState, CategoryListAction, ViewEffect>() {

    init {
        viewModelScope.launch {
            val categories = categoryRepository.getCategories()
            val items = categories.map { CategoryItem(it.id, it.name, it.imageUrl, it.position) }
            state.value = CategoryListState.Loaded(items)
        }
    }

    fun handleResult(action: CategoryListAction) {
        when (action) {
            CategoryListAction.Start -> postEffect(ViewEffect.Loading)
            is CategoryListAction.Loaded -> {
                val id = action.category.id
                // The same id is passed as the Open key and inside Target.Category together with
                // the name.
                postEffect(ViewEffect.Open(id, Target.Category(id, action.category.name)))
            }
        }
    }
}
