/*
 * Hands out no-op tracing parts, creating a new NoopContextPropagator and NoOpSpanBuilder on every
 * call, so no instance is shared between calls.
 */
package app.tracing

import app.tracing.noop.NoOpSpanBuilder
import app.tracing.noop.SpanBuilder
import propagation.ContextPropagator
import propagation.NoopContextPropagator

class TracingComponentImpl : TracingComponent {
    override fun interceptor(): ContextPropagator = NoopContextPropagator()
    override fun provider(): SpanBuilder = NoOpSpanBuilder()
}
