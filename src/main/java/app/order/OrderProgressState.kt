/*
 * Snapshot of an order's progress card, with loading and partner-courier flags and an optional
 * banner title.
 */
package app.order

data class OrderProgressState(
    val cardTitle: String,
    val cardSubtitle: String,
    val progress: Float,
    val detailTitle: String,
    val isPartnerCourier: Boolean,
    val isLoading: Boolean,
    val bannerTitle: String?
)
