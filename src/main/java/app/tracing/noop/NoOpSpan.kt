/*
 * Span that ignores every call: setters and lifecycle methods do nothing, and getters return null
 * or false. getContext returns a new NoOpSpanContext on each call.
 */
package app.tracing.noop

class NoOpSpan : Span {
    override fun setTag(key: String?, value: String?) {}
    override fun setPriority(priority: Int?) {}
    override fun getBaggage(): Any? = null
    override fun setResourceName(name: String?) {}
    override fun getPriority(): Int? = null
    override fun isRecording(): Boolean = false
    override fun flush() {}
    override fun getContext(): SpanContext = NoOpSpanContext()
    override fun log(event: Any?, msg: String?) {}
    override fun finish() {}
    override fun close() {}
}
