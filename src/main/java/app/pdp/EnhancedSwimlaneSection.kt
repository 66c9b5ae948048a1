/*
 * Immutable model of a product-detail swimlane section: styling strings, a highlight flag, preview
 * products and an optional button. The mapper fills swimlaneName from the DTO's trackingType.
 */
package app.pdp

import app.cart.model.Button
import app.cart.model.Product

data class EnhancedSwimlaneSection(
    val layoutTrackingId: String,
    val sectionId: String,
    val title: String?,
    val subtitle: String?,
    val titleColor: String?,
    val subtitleColor: String?,
    val backgroundColor: String?,
    val isHighlighted: Boolean,
    val thumbnailImageUrl: String?,
    val previewProducts: List<Product>,
    val button: Button?,
    val swimlaneName: String?,
) : PdpSection
