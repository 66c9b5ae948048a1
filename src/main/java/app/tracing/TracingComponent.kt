/*
 * Gives callers a context propagator and a span builder for tracing.
 */
package app.tracing

import app.tracing.noop.SpanBuilder
import propagation.ContextPropagator

interface TracingComponent {

    fun interceptor(): ContextPropagator
    fun provider(): SpanBuilder
}
