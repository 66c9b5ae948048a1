/*
 * Span context that reports nothing: no tags, zero duration and priority, never sampled, and it
 * discards sample-rate changes.
 */
package app.tracing.noop

import labels.EmptyLabel
import labels.Label

class NoOpSpanContext : SpanContext {
    /**
     * One EmptyLabel per instance, exposed as a Java field and returned by getMetrics.
     */
    @JvmField
    val metrics = EmptyLabel()

    override fun getTags(): Map<String, Any> = emptyMap()
    override fun getMetrics(): Label = metrics
    override fun getDuration(): Long = 0L
    override fun getPriority(): Int = 0
    override fun isSampled(sampleRate: Int): Boolean = false
    override fun setSampleRate(sampleRate: Double) {}
}
