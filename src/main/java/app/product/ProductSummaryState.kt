/*
 * Immutable display data for a product summary, holding the title, stock flag, current and
 * original prices with their AfterMdqCheck variants, optional per-unit, deposit and packaging
 * texts, labels and favorite flag.
 */
package app.product

import app.ui2.LabelInfoState
import kotlinx.collections.immutable.ImmutableList

data class ProductSummaryState(
    val title: String,
    val isOutOfStock: Boolean,
    val currentPrice: String,
    val currentPriceAfterMdqCheck: String,
    val originalPrice: String?,
    val originalPriceAfterMdqCheck: String?,
    val pricePerUnit: String?,
    val deposit: String?,
    val packagingFee: String?,
    val labelProductInfoStates: ImmutableList<LabelInfoState>?,
    val isFavorite: Boolean,
)
