package app.ordersummary

import Pt.b_2

/**
 * additionalFees has no default, so callers must pass it, even as null.
 */
public data class OrderSummaryState(
    val title: String,
    val helpText: String,
    val onHelpTextClick: () -> Unit,
    val lineItems: b_2<OrderSummaryLineItem>,
    val additionalFeesLabel: String? = null,
    val additionalFees: b_2<OrderSummaryLineItem>?,
    val total: OrderSummaryTotal,
    val refundAmount: OrderSummaryTotal? = null,
    val primeBannerState: PrimeOffer? = null,
    val onJoinPrimeClick: () -> Unit = {},
)
