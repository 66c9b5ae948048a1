/*
 * Mapped product-detail result: the product, optional page config, header and the recognized
 * sections in server order.
 */
package app.pdp

import app.cart.model.Product

data class PdpResponse(
    val product: Product,
    val config: PdpConfig?,
    val header: PdpHeader,
    val sections: List<PdpSection>,
)
