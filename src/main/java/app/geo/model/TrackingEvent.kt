/*
 * Names an event with its parameters; enabled and sampled default to true.
 */
package app.geo.model

interface TrackingEvent {
    val name: String
    val parameters: Map<String, Any?>
    val isEnabled: Boolean get() = true
    val isSampled: Boolean get() = true
}
