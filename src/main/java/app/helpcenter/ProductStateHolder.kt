/*
 * Contract for holding the order detail state shared across help center steps.
 */
package app.helpcenter

import app.refund.OrderDetailState

interface ProductStateHolder {
    fun getProduct(): OrderDetailState?
    fun setProduct(product: OrderDetailState)
}
