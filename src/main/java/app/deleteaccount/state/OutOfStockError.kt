package app.deleteaccount.state

/**
 * PdpEffect carrying the sku, the price and the screen name, all as plain strings.
 */
internal data class OutOfStockError(
    val sku: String,
    val priceForTracking: String,
    val screenName: String,
) : PdpEffect
