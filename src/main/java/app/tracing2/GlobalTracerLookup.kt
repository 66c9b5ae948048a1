/*
 * Supplies whatever GlobalDatadogTracer.getOrNull returns, untyped, so it may be null.
 */
package app.tracing2

import com.datadog.android.trace.GlobalDatadogTracer

internal object GlobalTracerLookup : () -> Any? {
    override fun invoke(): Any? = GlobalDatadogTracer.getOrNull()
}
