package app.alerts.ui

import app.cart.model.CartData

/**
 * The cart's hub-closure message: shown while [isVisible], with its title and subtitle, and
 * whether the hub is closed as usual or only for now ([closureCase]).
 */
data class ClosureMessageComponentState(
    val isVisible: Boolean,
    val title: String,
    val subTitle: String,
    val closureCase: CartData.ClosureCase,
)
