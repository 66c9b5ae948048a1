/*
 * Inputs for both home viewed events; the coordinates may be null and pass through unchanged.
 */
package app.checkout3

import app.ui.toolbar.ButtonState

data class HomeViewedEventsParameters(
    val layoutTrackingIds: List<String>,
    val numberOfCategories: Int,
    val deliveryOptionsButtonState: ButtonState,
    val deliveryLat : Double?,
    val deliveryLong : Double?
)
