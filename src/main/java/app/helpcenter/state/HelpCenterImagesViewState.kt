/*
 * Holds the images step screen state: loading and error flags plus optional order details.
 */
package app.helpcenter.state

import app.refund.OrderDetailState

public data class HelpCenterImagesViewState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val order: OrderDetailState? = null,
)
