/*
 * Forwards each untyped value to the wrapped action after casting it to TrackingEvent.
 */
package app.swimlane

import app.product2.TrackingEvent

private class ActionForwarder(
    private val action: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action.invoke(value as TrackingEvent)
    }
}
