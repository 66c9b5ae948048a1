package app.purchase.ui

import app.product2.TrackingEvent

/**
 * Wraps each tracking event in a SearchContent before handing it on.
 */
internal class WrapEventCallback(public final val callback: Function1<SearchContent, Unit>) : Function1<TrackingEvent, Unit> {
  override fun invoke(event: TrackingEvent) {
    this.callback.invoke(SearchContent(event))
  }
}
