package home.events

import app.product2.TrackingEvent
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

/** A product tile of the feed was acted on: its count changed, or it was opened. */
data class ProductTileSelectedEvent(
    val productTileAction: TrackingEvent,
) : HomeAction
