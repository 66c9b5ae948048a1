/*
 * Runs one image search for the cached product and publishes the outcome to the view model's state
 * and cache.
 */
package app.util.collections

import app.image.RequestResult
import app.helpcenter.state.HelpCenterImagesViewState
import kotlinx.coroutines.flow.update

/**
 * Reads the product from the cache, optionally loads an image for [query] and pushes [HelpCenterImagesViewState] updates.
 */
class SearchLambda(
    private val viewModel: HelpCenterViewModel2,
    private val query: String?,
) {
    suspend fun invoke() {
        // With no cached product the call returns silently, leaving state untouched.
        val order = viewModel.cache.getProduct() ?: return
        // A null query skips both the counter and the loader, but the product is still rebuilt
        // with addImageId(null), published and cached.
        if (query == null) {
            val newProduct = order.copy(reports = order.addImageId(null))
            viewModel.state.update {
                it.copy(isLoading = false, order = newProduct)
            }
            viewModel.cache.setProduct(newProduct)
            return
        }
        val orderId = order.id
        // This compares the value before the increment, so values 0 through 9 let ten calls
        // proceed and the eleventh sees 10 and errors; failed loads also count.
        if (viewModel.searchCounter.getAndIncrement() >= 10) {
            viewModel.state.update {
                it.copy(isError = true, isLoading = false)
            }
            return
        }
        viewModel.state.update { it.copy(isLoading = true) }
        when (val result = viewModel.imageLoader.loadImage(orderId, query)) {
            is RequestResult.Failure -> {
                // On failure the order and the cache keep their previous values.
                viewModel.state.update { it.copy(isError = true, isLoading = false) }
            }
            is RequestResult.Success -> {
                val newProduct = order.copy(reports = order.addImageId(result.value))
                viewModel.state.update { it.copy(isLoading = false, order = newProduct) }
                viewModel.cache.setProduct(newProduct)
            }
        }
    }
}
