/*
 * Typed wrapper around the list of reasons held by OrderDetailState.
 */
package app.refund

import app.order.ReasonWrapper

data class ReasonList(
    val values : List<ReasonWrapper>
)
