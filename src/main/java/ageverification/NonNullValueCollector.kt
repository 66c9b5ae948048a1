/*
 * Forwards an event's value downstream only when consume() returns non-null; otherwise the event
 * is dropped.
 */
package ageverification

import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class NonNullValueCollector<T : Any>(private val upstream: FlowCollector<T>) : FlowCollector<ConsumableEvent<T?>> {
  override suspend fun emit(value: ConsumableEvent<T?>) {
    value.consume()?.let {
      upstream.emit(it)
    }
  }
}
