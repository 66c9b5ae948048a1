/*
 * Holds the products step screen state. Next to the load, error and order fields, it records
 * whether a submit succeeded.
 */
package app.helpcenter.state

import app.refund.OrderDetailState

public data class HelpCenterProductsViewState(
    val wasSubmitSuccess: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val order: OrderDetailState? = null,
)
