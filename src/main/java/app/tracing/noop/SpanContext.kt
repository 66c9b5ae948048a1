package app.tracing.noop

import labels.Label

/**
 * Contract for a span's tags, metrics, duration, priority and sampling; NoOpSpanContext implements
 * it.
 */
interface SpanContext {
    fun getTags(): Map<String, Any>
    fun getMetrics(): Label
    fun getDuration(): Long
    fun getPriority(): Int
    fun isSampled(sampleRate: Int): Boolean
    fun setSampleRate(sampleRate: Double)
}
