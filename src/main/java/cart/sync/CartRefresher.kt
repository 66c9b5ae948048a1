/*
 * Rebuilds a product page view state so it matches current cart counts from SyncSource.
 * refreshCart fetches the page product's cart count and decides whether it exceeds the given
 * quantity. That decision then drives the price fields of each SummaryItem and the discount on the
 * image slider. Products in swimlane items get their own counts, one sequential fetch each.
 */
package cart.sync

import app.cart.SyncSource
import kotlinx.collections.immutable.toImmutableList
import app.deleteaccount.state.PdpViewState
import app.product.imageslider.ProductImageSliderState
import swimlane.EnhancedSwimlaneItem

internal class CartRefresher(private val cartRepository: SyncSource) {

    suspend fun refreshCart(productId: String, quantity: Int?, state: PdpViewState): PdpViewState {
        val productCartSize = cartRepository.fetchSize(productId)
        // True only when quantity is non-null and the count is strictly greater, e.g. quantity 3
        // with count 4 gives true, count 3 gives false.
        val exceedsQuantity = quantity != null && productCartSize > quantity.toLong()

        val listingItems = state.listingState.items
        // Other item types pass through unchanged and order is kept.
        val updatedItems = listingItems.map { item ->
            when (item) {
                is SummaryItem -> updateSummaryItem(item, exceedsQuantity, productCartSize)
                is EnhancedSwimlaneItem -> updateEnhancedSwimlaneItem(item)
                else -> item
            }
        }

        return state.copy(
            imageSliderState = updateImageSlider(state.imageSliderState, exceedsQuantity),
            listingState = state.listingState.copy(items = updatedItems.toImmutableList()),
        )
    }

    private fun updateSummaryItem(
        item: SummaryItem,
        exceedsQuantity: Boolean,
        productCartSize: Long
    ): SummaryItem {
        val updatedSummary = item.summaryState.copy(
            currentPrice = if (exceedsQuantity) item.summaryState.originalPrice ?: item.summaryState.currentPrice else item.summaryState.currentPrice,
            originalPrice = if (exceedsQuantity) null else item.summaryState.originalPrice,
            isOutOfStock = item.summaryState.isOutOfStock
        )

        val updatedStepper = item.stepperState.copy(
            count = productCartSize
        )

        return SummaryItem(updatedSummary, updatedStepper)
    }

    private suspend fun updateEnhancedSwimlaneItem(item: EnhancedSwimlaneItem): EnhancedSwimlaneItem {
        val updatedProducts = item.state.products.map { product ->
            val cartSize = cartRepository.fetchSize(product.sku)
            product.copy(count = cartSize)
        }
        return item.copy(state = item.state.copy(products = updatedProducts.toImmutableList()))
    }

    private fun updateImageSlider(imageSlider: ProductImageSliderState?, exceedsQuantity: Boolean): ProductImageSliderState? {
        // A null slider stays null; otherwise the discount is cleared when exceeded, else copied
        // from discountPercentage.
        return imageSlider?.copy(
            discountPercentageAfterMdqCheck = if (exceedsQuantity) null else imageSlider.discountPercentage
        )
    }
}
