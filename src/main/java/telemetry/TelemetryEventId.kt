package telemetry

/**
 * Represents the id of an event.
 * @param [type] the telemetry type.
 * @param [message] the message that accompanies the event.
 * @param [kind] the class name of the error's throwable, if any.
 */
data class TelemetryEventId(val type: ResolveContext, val message: String, val kind: String?)
