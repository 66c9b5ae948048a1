/*
 * Pairs an OrderDetailsAdapter with an initialized flag and an optional CartLayoutBinding, which
 * start as false and null.
 */
package app.fee

import app.cart.databinding.CartLayoutBinding
import app.orderdetails.productlist.OrderDetailsAdapter

class OrderDetailsHolder(
    val provider: OrderDetailsAdapter
) {
    var initialized = false
    var deliveryTracker: CartLayoutBinding? = null
}
