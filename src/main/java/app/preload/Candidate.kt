package app.preload

import app.navigation2.ProductDetail

/**
 * A product tile seen on screen: its sku, the route it was shown on, how much of it was visible
 * (0..1) and when it was first seen (epoch millis).
 */
data class Candidate(
    val sku: String,
    val trackingOrigin: ProductDetail,
    val score: Double,
    val seenAtMillis: Long,
)
