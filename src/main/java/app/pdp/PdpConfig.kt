/*
 * Page-level product-detail configuration holding only a nullable background color string.
 */
package app.pdp

data class PdpConfig(
    val backgroundColor: String?,
)
