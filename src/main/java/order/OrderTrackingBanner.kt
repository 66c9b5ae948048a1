package order

/**
 * A home-screen banner for one order (GET order-experience-bff/v4/orders/tracking/entry-point).
 */
data class OrderTrackingBanner(
    val trackingState: TrackingState,
    val order: Order,
    val text: String,
    val subtext: String,
    val buttonText: String,
) {
    /**
     * The order's state as the banner shows it; NONE for a state the app does not know.
     */
    enum class TrackingState { LIVE, DELIVERED, CANCELLED, NONE }

    data class Order(val id: String, val number: String)
}
