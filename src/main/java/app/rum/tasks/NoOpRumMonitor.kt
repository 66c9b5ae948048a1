/*
 * Provides the monitor for places where the callbacks must exist but nothing should be recorded.
 * Every Unit method has an empty body, and the two methods that return a value answer with an
 * empty map and null. No state is kept, so calls need no order and repeated or mismatched start
 * and stop calls have no effect.
 */
package app.rum.tasks

import app.serialization2.LoadingState
import app.timeout.BannerSelectedEvent
import app.timeout.CartApplier
import com.datadog.android.rum.internal.monitor.b_2
import monitoring.ApplyVoucherContinuation
import monitoring.CartDataSource
import monitoring.DefaultItemAction
import monitoring.RegistrationStatus
import monitoring.ResolveContext
import tracking.TelemetryEvent
import util.keyvalue.KeyValuePair

// No-op implementation of RumMonitorCallbacks that drops all events.
class NoOpRumMonitor : RumMonitorCallbacks {
    /**
     * The key, name and attributes are ignored, so no view is opened and a later stopView with the
     * same key has nothing to close.
     */
    override fun startView(
        key: Any,
        name: String,
        attributes: Map<String, Any?>
    ) {
        // no-op
    }

    override fun stopView(key: Any) {
        // no-op
    }

    override fun resetSession() {
        // no-op
    }

    override fun recordLongTask(duration: Long, target: String) {
        // no-op
    }

    /**
     * The throwable is neither logged nor rethrown, so an error passed here leaves no trace.
     */
    override fun logError(
        message: String,
        source: ApplyVoucherContinuation,
        throwable: Throwable,
        attributes: ArrayList<Pair<String, Any?>>
    ) {
        // no-op
    }

    /**
     * Nothing is ever buffered, so there is nothing to write out.
     */
    override fun flush() {
        // no-op
    }

    override fun addErrorEvent(
        s: String,
        event: b_2
    ) {
        // no-op
    }

    override fun addActionEvent(
        s: String,
        event: b_2
    ) {
        // no-op
    }

    override fun onScopeUpdated(event: BannerSelectedEvent) {
        // no-op
    }

    override fun onScopeDisposed(event: CartApplier) {
        // no-op
    }

    override fun onTrackingEvent(event: TelemetryEvent) {
        // no-op
    }

    /**
     * As with logError, the message, source and throwable are all discarded.
     */
    override fun reportError(
        key: KeyValuePair,
        message: String,
        source: ApplyVoucherContinuation,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) {
        // no-op
    }

    /**
     * A null value or sampleRate is accepted and ignored just like a real number.
     */
    override fun recordMetric(
        key: KeyValuePair,
        value: Int?,
        sampleRate: Long?,
        type: ResolveContext,
        attributes: LinkedHashMap<String, Any?>
    ) {
        // no-op
    }

    override fun stopSession() {
        // no-op
    }

    override fun attachTrace(key: Any, state: LoadingState) {
        // no-op
    }

    override fun startResourceLoading(
        key: KeyValuePair,
        method: DefaultItemAction,
        url: String,
        attributes: Map<String, Any?>
    ) {
        // no-op
    }

    /**
     * Returns an empty map rather than null, so callers can read or iterate without checks.
     * addAttribute and setExtra store nothing, so this stays empty.
     */
    override fun getAttributes(): Map<String, Any?> {
        return emptyMap()
    }

    override fun addErrorWithDetails(name: String, source: ApplyVoucherContinuation, extra: String?, attributes: Map<String, Any?>) {
        // no-op
    }

    override fun startResource(key: String, method: DefaultItemAction, url: String) {
        // no-op
    }

    override fun stopTracking(key: Any,) {
        // no-op
    }

    override fun addEvent(type: RegistrationStatus, name: String, attributes: LinkedHashMap<String, Any?>) {
        // no-op
    }

    override fun startEvent(type: RegistrationStatus, name: String, attributes: LinkedHashMap<String, Any?>) {
        // no-op
    }

    override fun stopEvent(type: RegistrationStatus, name: String, attributes: Map<String, Any?>) {
        // no-op
    }

    override fun stopResource(
        key: String,
        sampleRate: Int?,
        kind: ResolveContext,
        attributes: Map<String, Any?>
    ) {
        // no-op
    }

    override fun addAttribute() {
        // no-op
    }

    /**
     * Always null, because no data source stands behind this monitor; callers must handle the
     * absent case.
     */
    override fun findDataSource(): CartDataSource? {
        return null
    }

    /**
     * Unlike logError, the throwable may be null here; both cases are ignored.
     */
    override fun addError(
        message: String,
        source: ApplyVoucherContinuation,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    ) {
        // no-op
    }

    override fun setExtra(extra: String?) {
        // no-op
    }
}
