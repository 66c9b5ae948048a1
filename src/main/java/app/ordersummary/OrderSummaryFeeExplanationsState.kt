/*
 * Groups a heading, fee explanations, and a call-to-action label with its click handler.
 */
package app.ordersummary

import kotlinx.collections.immutable.ImmutableList

data class OrderSummaryFeeExplanationsState(
    val title: String,
    val ctaText: String,
    val fees: ImmutableList<OrderSummaryFeeExplanation>,
    val onCtaClick: () -> Unit,
)
