package model

import app.navigation2.ProductDetail

/**
 * A product tile on screen as the impression processor sees it: its sku, where it is shown, the
 * share of it that is visible (0 to 1) and when it came into view (epoch millis).
 */
data class Candidate(
    val sku: String,
    val trackingOrigin: ProductDetail,
    val score: Double,
    val timestamp: Long,
) {
    val id: String get() = sku
    val visibility: Double get() = score
    val item: ProductDetail get() = trackingOrigin
}
