package app.cart3

/**
 * Where a remote cart stands: still open, paid, or ordered. The cart mapper maps the response's
 * "Paid" and "Ordered" here and anything else to Active.
 */
enum class CartState {
    Active,
    Paid,
    Ordered
}
