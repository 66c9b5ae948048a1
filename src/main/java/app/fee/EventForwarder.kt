package app.fee

import app.hilt.orderdetails.OrderDetailViewModel

/**
 * Forwards order detail events to the view model.
 */
class EventForwarder(
    private val receiver: OrderDetailViewModel,
) : (OrderDetailEvent) -> Unit {
    /**
     * Events pass straight through, with nothing filtered or queued here.
     */
    override fun invoke(event: OrderDetailEvent) {
        receiver.handleEvent(event)
    }
}
