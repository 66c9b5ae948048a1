/*
 * Describes a named, timed telemetry event that emits a data map for a given layer.
 */
package telemetry2

import telemetry.EventTime

interface TelemetryEvent {
    val name: String
    val time: EventTime
    val description: String
    fun emit(layer: String, data: Map<String, Any?>)
}
