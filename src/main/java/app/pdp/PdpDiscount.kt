/*
 * Discount badge for the product-detail header, holding only its display text.
 */
package app.pdp

data class PdpDiscount(
    val text: String,
)
