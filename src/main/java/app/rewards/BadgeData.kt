/*
 * Immutable value for one badge, holding its display texts, progress against target,
 * call-to-action labels and an optional voucher.
 */
package app.rewards

/**
 * Only the voucher code and voucher state may be null.
 */
data class BadgeData(
    val slug: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val descriptionShort: String,
    val descriptionCompleted: String,
    val descriptionFab: String,
    val progress: Int,
    val target: Int,
    val progressText: String,
    val ctaLabels: CtaLabelsData,
    val voucherCode: String?,
    val voucherState: String?
)
