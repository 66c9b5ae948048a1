package cart.add

import app.navigation2.ProductDetail

/**
 * A minimal, SKU-based request to add a product to the cart with tracking metadata.
 *
 * Unlike [Pair]<`Product`, `ProductDetail`>, this does not require a fully-loaded product model —
 * [AddToCartUseCase.resolveItems] loads products through the product repository first.
 */
data class AddToCartItem(
    val sku: String,
    val trackingOrigin: ProductDetail,
)
