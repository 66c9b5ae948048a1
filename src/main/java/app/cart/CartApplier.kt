package app.cart

import app.cart3.RemoteCart
import app.navigation2.ProductDetail

/**
 * Takes the cart's changes: the whole synced cart, and each change of one product's count.
 */
interface CartApplier {
    suspend fun applyRecord(remoteCart: RemoteCart)

    suspend fun uploadRange(
        oldCount: Long,
        newCount: Long,
        productSku: String,
        trackingOrigin: ProductDetail,
        cartId: String
    )
}
