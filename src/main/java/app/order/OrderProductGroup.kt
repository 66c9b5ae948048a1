/*
 * Lists the products shown under one titled group for an order id.
 */
package app.order

import app.cart.model2.SimplifiedProductWrapper

class OrderProductGroup(
    val orderId: String,
    val groupTitle: String,
    val products: List<SimplifiedProductWrapper>
)
