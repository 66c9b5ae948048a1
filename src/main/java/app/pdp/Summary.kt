/*
 * Carries a section's title, labels, stock flag and preformatted price strings; fields that may be
 * absent are nullable.
 */
package app.pdp

import app.cart.model.LabelProductInfo

data class Summary(
    val title: String,
    val label: LabelProductInfo?,
    val labels: List<LabelProductInfo>?,
    val isOutOfStock: Boolean,
    val currentPrice: String,
    val originalPrice: String?,
    val pricePerUnit: String?,
    val deposit: String?,
    val packagingFee: String?,
) : PdpSection
