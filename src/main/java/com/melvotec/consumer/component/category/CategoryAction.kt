package com.melvotec.consumer.component.category

/**
 * Actions emitted by CategoryComponent to its actionListener.
 */
sealed interface CategoryAction {

    /**
     * The category was selected.
     */
    data class CategorySelected(val id: String, val title: String) : CategoryAction
}
