package app.priratro

/**
 * Voucher information that can be rendered inside a message card.
 */
data class SDUICardMessageVoucher(
    val title: String,
    val subtitle: String,
    val badgeText: String
)
