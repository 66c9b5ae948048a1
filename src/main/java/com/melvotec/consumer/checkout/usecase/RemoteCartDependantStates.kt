package com.melvotec.consumer.checkout.usecase

import app.cart.summary.CartSummaryState

/**
 *  States that depend on the remote cart.
 */
data class RemoteCartDependantStates(
    val cartSummaryState: CartSummaryState
)
