/*
 * Wraps a product tile's TrackingEvent so it can be passed on as a HomeAction.
 */
package home.events

import app.product2.TrackingEvent
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

data class ProductTileSelectedEvent(val productTileAction: TrackingEvent) : HomeAction {

    override fun toString(): String = "ProductTileSelected(productTileAction=$productTileAction)"
}
