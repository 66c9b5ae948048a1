package order

/**
 * An order tracking banner as OrderTrackingBannerDto.toBanner() builds it: the tracking state
 * (NONE for a state the app does not know), the order it points at, and its texts.
 */
data class OrderTrackingBanner(
    val trackingState: TrackingState,
    val order: Order,
    val text: String,
    val subtext: String,
    val buttonText: String,
) {
    enum class TrackingState {
        LIVE,
        SCHEDULED,
        CANCELLED,
        DELIVERED,
        NONE,
    }

    data class Order(
        val id: String,
        val number: String,
    )
}
