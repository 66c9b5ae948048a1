/*
 * Badge input; any change to the count string restarts the pulse.
 */
package app.basket.ui

data class CartBadgeState(
    val count: String,
    val isVisible: Boolean,
)
