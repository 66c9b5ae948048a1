/*
 * Holds the slider's inputs: image URLs, discount texts, optional decorations and an optional
 * page-count override.
 */
package app.product.imageslider

import app.cart.model.ImageDecorations
import kotlinx.collections.immutable.ImmutableList

public data class ProductImageSliderState(
    val images: ImmutableList<String>,
    val discountPercentage: String?,
    val discountPercentageAfterMdqCheck: String?,
    val imageDecorations: ImageDecorations?,
    val overrideImageCount: Int?
)
