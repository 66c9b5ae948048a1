package app.dorrizo

/**
 * A delivery tier's kind: a small-order tier (a surcharge below a cart value) or a normal one.
 */
enum class DeliveryTierType {
    NORMAL,
    SMALL_ORDER,
}
