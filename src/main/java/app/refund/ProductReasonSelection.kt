/*
 * The current product, reason and quantity choice. The no-argument constructor starts with nothing
 * chosen and quantity 1.
 */
package app.refund

import app.cart.model2.ProductWrapper
import app.order.ReasonWrapper

data class ProductReasonSelection(
    val product: ProductWrapper?,
    val reason: ReasonWrapper?,
    val quantity: Int
) {
    constructor(): this(
        product = null,
        reason = null,
        quantity = 1
    )
}
