package model

import app.navigation2.ProductDetail

/**
 * A candidate that stayed in view long enough: when it came into view and left it, where it was
 * shown and its sku.
 */
data class Impression(
    val visibleTimestamp: Long,
    val invisibleTimestamp: Long,
    val candidateItem: ProductDetail,
    val candidateId: String,
)
