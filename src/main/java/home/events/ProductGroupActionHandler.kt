/*
 * Wraps a product tile's tracking event in ProductTileSelectedEvent and passes it to the
 * component's listener, if one is set.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent
import app.product2.TrackingEvent
import kotlin.Unit

class ProductGroupActionHandler(
    val component: ProductGroupComponent,
) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        component.actionListener?.invoke(
            ProductTileSelectedEvent(event),
        )
    }
}
