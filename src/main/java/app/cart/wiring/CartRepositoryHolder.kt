package app.cart.wiring

import app.cart.SyncSource
import app.navigation2.ProductDetail

/**
 * Hands the cart repository to the screens and use cases that change quantities: a new quantity
 * for a SKU, or the SKU taken out of the cart.
 */
class CartRepositoryHolder(val cartRepository: SyncSource) {

    suspend fun updateProductQuantity(sku: String, quantity: Long, trackingOrigin: ProductDetail) {
        cartRepository.uploadChunk(sku, quantity, trackingOrigin)
    }

    /** Sets the SKU's quantity to 0; the change is made from the cart. */
    suspend fun removeProduct(sku: String) {
        cartRepository.uploadChunk(sku, 0L, ProductDetail.Cart(fromRecommendation = false, productContext = null))
    }
}
