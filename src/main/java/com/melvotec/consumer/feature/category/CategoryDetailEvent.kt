package com.melvotec.consumer.feature.category

/**
 * What the category screen tells its view model: a back press, the first load, and a category tab
 * chosen by a click or a swipe.
 */
sealed interface CategoryDetailEvent {
    data object BackPressed : CategoryDetailEvent

    data object PlayerSettings : CategoryDetailEvent

    data class CartCreatedResult(val index: Int, val source: CartCreationSource) : CategoryDetailEvent {
        enum class CartCreationSource { CLICK, SWIPE }
    }
}
