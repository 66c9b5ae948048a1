/*
 * Order-again action that wraps a product tile's tracking event for the view model.
 */
package app.orderagain

import app.product2.TrackingEvent

data class OnProductTileAction(val action: TrackingEvent) : OrderAgainAction
