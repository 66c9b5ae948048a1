/*
 * Every step ignores its argument and returns a new no-op builder; start gives a NoOpSpan.
 */
package app.tracing.noop

class NoOpSpanBuilder : SpanBuilder {
    override fun withName(name: String?): SpanBuilder = NoOpSpanBuilder()
    override fun withContext(spanContext: SpanContext?): SpanBuilder = NoOpSpanBuilder()
    override fun start(): Span = NoOpSpan()
}
