package app.orders.tracking

/**
 * The order tracking banner on the home toolbar: the kind of banner (its colours and icon), the
 * order it points at, and its title, message and call-to-action label.
 */
data class BannerContent(
    val type: BannerType,
    val orderId: String,
    val title: String,
    val message: String,
    val ctaLabel: String,
) {
    enum class BannerType {
        LIVE,
        DELIVERED,
        CANCELLED,
    }
}
