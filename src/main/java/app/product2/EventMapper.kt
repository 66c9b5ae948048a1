package app.product2

import app.navigation2.ProductDetail

internal fun TrackingEvent.toEvent(): TileEvent {
    return when (this) {
        is TrackingEvent.Detail ->
            TileEvent.RemoveEvent(id, trackingOrigin)

        is TrackingEvent.CountUpdated ->
            TileEvent.AddEvent(id, count, trackingOrigin, mdq, isDuplicatedMdqProduct)

        is TrackingEvent.InteractionBlocked ->
            TileEvent.BlockedEvent(reason, interaction, trackingOrigin)

        is TrackingEvent.MaxCountReached ->
            TileEvent.CountEvent(max, ProductDetail.Unspecified)
    }
}

/** The tile event a product tile's tracking event stands for, as screens call it. */
object EventMapper {
    fun toEvent(event: TrackingEvent): TileEvent = event.toEvent()
}
