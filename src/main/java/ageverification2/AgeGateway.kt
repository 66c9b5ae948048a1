/*
 * Declares a single contract that turns a product, its navigation origin and optional stepper,
 * delivery, collapse and label settings into the state for that product's tile.
 */
package ageverification2

import app.cart.model.Product
import app.checkout2.DeliveryState
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.ui2.LabelInfoState

interface AgeGateway {
    fun verify(
        product: Product,
        trackingOrigin: ProductDetail,
        stepperVisible: Boolean = true,
        deliveryState: DeliveryState? = null,
        collapsed: Boolean = false,
        labelInfo: LabelInfoState? = null,
    ): ProductTileState

}
