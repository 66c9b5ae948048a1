/*
 * Immutable display state for an order summary card: titles, an optional order number, item count,
 * subtitle, total and VAT text, thumbnail strings, extra-thumbnail text, a CTA label and a loading
 * flag.
 */
package app.ui2

import kotlinx.collections.immutable.ImmutableList

data class YourOrderState(
    val cardTitle: String,
    val buttonTitle: String,
    val orderNumber: String?,
    val cardSubtitleStartText: String,
    val items: Int,
    val cardSubtitleEndText: String,
    val totalTitle: String,
    val vatText: String,
    val total: String,
    val thumbnails: ImmutableList<String>,
    val thumbnailsExtraText: String,
    val cardCta: String,
    val isLoading: Boolean,
)
