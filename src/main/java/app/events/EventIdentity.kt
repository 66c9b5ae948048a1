/*
 * Mapper that returns every event unchanged, as the same instance.
 */
package app.events

import app.event.Event
import app.mapping.Mapper

class EventIdentity : Mapper<Event, Event> {
    override fun apply(event: Event) = event
}
