package app.mivivia

import androidx.annotation.DrawableRes

/**
 * One row of the subscription's benefit list: an icon, a title and a description.
 */
data class SubscriptionBenefit(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
)
