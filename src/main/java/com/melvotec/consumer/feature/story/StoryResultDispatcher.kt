/*
 * Reports a products impression only for a ProductItem and only when shouldDispatch is true. Every
 * other case does nothing.
 */
package com.melvotec.consumer.feature.story

fun dispatchStoryResult(
    shouldDispatch: Boolean,
    uiState: StoryItem,
    onUpdate: (StoryEvent) -> Unit,
) {
    if (shouldDispatch) {
        when (uiState) {
            is StoryItem.ProductItem -> onUpdate(StoryEvent.OnProductsImpression(uiState.products))

            else -> Unit
        }
    }
}
