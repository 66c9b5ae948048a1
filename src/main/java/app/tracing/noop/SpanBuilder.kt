package app.tracing.noop

/**
 * Fluent contract: each with-step returns a builder, and start produces the Span.
 */
interface SpanBuilder {
    fun withName(name: String?): SpanBuilder
    fun withContext(spanContext: SpanContext?): SpanBuilder
    fun start(): Span
}
