/*
 * Holds the reasons step screen state, which carries only optional order details.
 */
package app.helpcenter.state

import app.refund.OrderDetailState

public data class HelpCenterReasonsViewState(
    val order: OrderDetailState? = null,
)
