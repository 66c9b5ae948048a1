package app.net.factory

import okhttp3.Call
import okhttp3.EventListener

/**
 * Adapts an [EventListener] to a [EventListener.Factory].
 */
class EventListenerFactoryAdapter(
  private val eventListener: EventListener,
) : EventListener.Factory {
  /**
   * Every call gets the same listener instance, which receives events from all calls.
   */
  override fun create(call: Call): EventListener {
    return eventListener
  }
}
