/*
 * Function1 that passes each TrackingEvent it receives straight to the wrapped receiver.
 */
package app.highlight

import app.product2.TrackingEvent

class ForwardReceiverFunction1(
    private val receiver: Function1<TrackingEvent, Unit>
) : Function1<TrackingEvent, Unit> {

    override fun invoke(trackingEvent: TrackingEvent) {
        receiver.invoke(trackingEvent)
    }
}
