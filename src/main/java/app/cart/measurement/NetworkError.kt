/*
 * Failed request details; DatadogLogger.networkError uses domain.url as its message.
 */
package app.cart.measurement

data class NetworkError(
    val domain: Url,
    val error: Exception,
    val requestHeaders: Map<String, Any>,
    val requestBody: String?,
)
