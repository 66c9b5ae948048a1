/*
 * A FlowTimer holding a mutable pending reason, details and count for callers.
 */
package app.analytics.checkout

import app.cart.measurement.FlowTimer
import app.cart.measurement.RemoteLogger

class PendingEventLog(
    remoteLogger: RemoteLogger,
    cartIdProvider: () -> String,
    stepEventName: String,
    successEventName: String,
) : FlowTimer(remoteLogger, cartIdProvider, stepEventName, successEventName) {
    var pendingReason: String? = null
    var pendingDetails: String? = null
    var pendingCount: Int = 0

    /**
     * Clears reason and details after FlowTimer's own reset; pendingCount is left as is.
     */
    override fun reset() {
        super.reset()
        pendingReason = null
        pendingDetails = null
    }
}
