package app.order.cards

/** The value style of an order summary line the server marks ("value_style"). */
enum class FeeTableContent {
    POSITIVE,
    NEGATIVE,
}
