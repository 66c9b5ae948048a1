/*
 * Header content of a product-detail page: image URLs, an optional discount badge and optional
 * image decorations.
 */
package app.pdp

import app.cart.model.ImageDecorations

data class PdpHeader(
    val images: List<String>,
    val discount: PdpDiscount?,
    val imageDecorations: ImageDecorations?,
)
