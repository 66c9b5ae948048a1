/*
 * Derives a telemetry id from an event's type, message and throwable class name, and the type
 * comes from toTelemetryType.
 */
package telemetry

import telemetry.model.TelemetryEvent

/**
 * Maps a [TelemetryEvent] to a [TelemetryEventId].
 */
@Suppress("FunctionName")
fun TelemetryEvent.toTelemetryEventId(): TelemetryEventId {
    val type = toTelemetryType()
    // Errors use the throwable's canonical class name and fall back to the simple name when it is
    // null, as for anonymous classes. Events other than Debug and Error get an empty message and
    // null kind, so such events of one type share an id.
    return when (this) {
        is TelemetryEvent.Log.Error -> TelemetryEventId(
            type,
            this.message,
            this.throwable?.let { throwable -> throwable.javaClass.canonicalName ?: throwable::class.java.simpleName },
        )
        is TelemetryEvent.Log.Debug -> TelemetryEventId(type, this.message, null)
        else -> TelemetryEventId(type, "", null)
    }
}

/**
 * Maps a [TelemetryEvent] to a [ResolveContext].
 */
@Suppress("FunctionName")
fun TelemetryEvent.toTelemetryType(): ResolveContext {
    // The when has no else branch, so it compiles only while it covers every subtype.
    return when (this) {
        is TelemetryEvent.Log.Debug -> ResolveContext.DEBUG

        is TelemetryEvent.Log.Error -> ResolveContext.ERROR

        is TelemetryEvent.Configuration -> ResolveContext.CONFIGURATION

        is TelemetryEvent.Metric -> ResolveContext.METRIC

        is TelemetryEvent.ApiUsage -> ResolveContext.API_USAGE

        is TelemetryEvent.InterceptorSetup -> ResolveContext.INTERCEPTOR_SETUP
    }
}
