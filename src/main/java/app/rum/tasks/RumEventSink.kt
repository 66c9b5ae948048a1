/*
 * Adds view, error, metric, session, trace and resource calls on top of EventMonitor.
 * NoOpRumMonitor implements them, through RumMonitorCallbacks, as empty methods.
 */
package app.rum.tasks

import app.serialization2.LoadingState
import monitoring.ApplyVoucherContinuation
import monitoring.DefaultItemAction
import monitoring.EventMonitor
import monitoring.ResolveContext
import util.keyvalue.KeyValuePair

interface RumEventSink : EventMonitor {
    fun stopView(key: Any)
    fun reportError(key: KeyValuePair, message: String, source: ApplyVoucherContinuation, throwable: Throwable, attributes: Map<String, Any?>)
    /**
     * Both value and sampleRate are nullable, so every implementation must accept a missing
     * number.
     */
    fun recordMetric(key: KeyValuePair, value: Int?, sampleRate: Long?, type: ResolveContext, attributes: LinkedHashMap<String, Any?>)
    fun stopSession()
    fun attachTrace(key: Any, state: LoadingState)
    fun startResourceLoading(key: KeyValuePair, method: DefaultItemAction, url: String, attributes: Map<String, Any?>)
}
