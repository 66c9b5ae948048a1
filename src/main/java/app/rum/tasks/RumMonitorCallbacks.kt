/*
 * Joins RumEventSink with session reset, long-task, error, flush, action, scope-lifecycle and
 * tracking calls into one contract. NoOpRumMonitor implements this contract.
 */
package app.rum.tasks

import app.timeout.BannerSelectedEvent
import app.timeout.CartApplier
import com.datadog.android.rum.internal.monitor.b_2
import monitoring.ApplyVoucherContinuation
import monitoring.EventMonitor
import tracking.TelemetryEvent

interface RumMonitorCallbacks : EventMonitor, RumEventSink {
    fun resetSession()
    fun recordLongTask(duration: Long, target: String)
    /**
     * Attributes come here as an ordered list of pairs, unlike the maps that reportError and
     * addError take.
     */
    fun logError(message: String, source: ApplyVoucherContinuation, throwable: Throwable, attributes: ArrayList<Pair<String, Any?>>)
    fun flush()
    fun addErrorEvent(s: String, event: b_2)
    fun addActionEvent(s: String, event: b_2)
    fun onScopeUpdated(event: BannerSelectedEvent)
    fun onScopeDisposed(event: CartApplier)
    fun onTrackingEvent(event: TelemetryEvent)
}
