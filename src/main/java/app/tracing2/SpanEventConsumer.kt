/*
 * Casts each event to SdkCore and attaches it to the owner; other types throw.
 */
package app.tracing2

import core.SdkCore
import telemetry2.TelemetryEvent

internal class SpanEventConsumer(
    private val owner: TracingContext,
) : (TelemetryEvent) -> Unit {
    override fun invoke(event: TelemetryEvent) {
        owner.attach(event as SdkCore)
    }
}
