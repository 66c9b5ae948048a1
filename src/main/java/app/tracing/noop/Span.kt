/*
 * Span contract; nullable getters let an implementation such as NoOpSpan answer null for baggage
 * and priority.
 */
package app.tracing.noop

interface Span {
    fun setTag(key: String?, value: String?)
    fun setPriority(priority: Int?)
    fun getBaggage(): Any?
    fun setResourceName(name: String?)
    fun getPriority(): Int?
    fun isRecording(): Boolean
    fun flush()
    fun getContext(): SpanContext
    fun log(event: Any?, msg: String?)
    fun finish()
    fun close()
}
