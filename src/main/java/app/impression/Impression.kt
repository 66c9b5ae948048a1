package app.impression

import app.navigation2.ProductDetail

/**
 * One product tile seen on screen: the route it was shown on, when it came into view and left it
 * (epoch millis), and its sku. The impression sender turns a batch of these into one tracking event.
 */
data class Impression(
    val route: ProductDetail,
    val entryTimestamp: Long,
    val exitTimestamp: Long,
    val productSku: String,
)
