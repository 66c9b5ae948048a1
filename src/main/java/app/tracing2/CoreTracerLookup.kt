/*
 * Returns the owner's telemetry provider value only if it is a DatadogTracer, otherwise null.
 */
package app.tracing2

import tracer.DatadogTracer

internal class CoreTracerLookup(
    private val owner: TracingContext,
) : () -> DatadogTracer? {
    override fun invoke(): DatadogTracer? {
        val current = owner.telemetryProvider.get()
        return current as? DatadogTracer
    }
}
