/*
 * One benefit row: a title, a subtitle and an icon resource id.
 */
package app.mivivia

data class SubscriptionBenefitUIModel(
    val title: String,
    val subtitle: String,
    val iconResId: Int
)
