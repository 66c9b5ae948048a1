package app.cart3

/**
 * The cart as its creation answers it: only the new cart's id.
 */
data class SimplifiedCart(
    val id: String,
)
