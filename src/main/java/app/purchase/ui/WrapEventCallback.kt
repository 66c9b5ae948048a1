package app.purchase.ui

import app.product2.TrackingEvent

/**
 * Wraps each tracking event in a CountUpdated before handing it on.
 */
internal class WrapEventCallback(public final val callback: Function1<CountUpdated, Unit>) : Function1<TrackingEvent, Unit> {
  override fun invoke(event: TrackingEvent) {
    this.callback.invoke(CountUpdated(event))
  }
}
