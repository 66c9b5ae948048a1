/*
 * A Runnable that reads the current session from the monitor and hands its id to the callback. It
 * hands over null instead when the chain yields nothing, the session is not tracked, or the
 * session carries the empty id.
 */
package app.rum.tasks

import app.metrics.ResultHolder
import com.datadog.android.rum.internal.domain.scope.g_2
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor

class SessionIdNotifier(
    @JvmField val monitor: DatadogRumMonitor,
    @JvmField val callback: CountrySearchParams,
) : Runnable {
    override fun run() {
        val sessionId = monitor.f.f()
            ?.e()
            ?.let { scope ->
                if (scope.state == g_2.b_2.NOT_TRACKED ||
                    scope.sessionId == ResultHolder.EMPTY_SESSION_ID
                ) {
                    null
                } else {
                    scope.sessionId
                }
            }
        callback.invoke(sessionId)
    }
}
