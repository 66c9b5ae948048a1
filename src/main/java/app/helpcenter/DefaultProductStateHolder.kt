/*
 * Keeps one order detail state in memory; it starts null and each set replaces it.
 */
package app.helpcenter

import app.refund.OrderDetailState

class DefaultProductStateHolder : ProductStateHolder {
    private var product: OrderDetailState? = null
    override fun getProduct(): OrderDetailState? {
        return product
    }

    override fun setProduct(product: OrderDetailState) {
        this.product = product
    }
}
