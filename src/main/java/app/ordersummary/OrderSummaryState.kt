/*
 * Holds what an order summary shows: the title, help text, line items, optional extra fees with
 * their label, the total, an optional refund and an offer banner. It also holds the help and join
 * click callbacks; joining does nothing by default.
 */
package app.ordersummary

import kotlinx.collections.immutable.ImmutableList

public data class OrderSummaryState(
    val title: String,
    val helpText: String,
    val onHelpTextClick: () -> Unit,
    val lineItems: ImmutableList<OrderSummaryLineItem>,
    val additionalFeesLabel: String? = null,
    val additionalFees: ImmutableList<OrderSummaryLineItem>?,
    val total: OrderSummaryTotal,
    val refundAmount: OrderSummaryTotal? = null,
    val primeBannerState: PrimeOffer? = null,
    val onJoinPrimeClick: () -> Unit = {},
)
