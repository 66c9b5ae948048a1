/*
 * Wraps one raw event as a function. When invoked, it passes the event, the writer context, the
 * consumer and monitor.b to d on monitor.f, and then returns that same object.
 */
package app.rum.tasks

import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.domain.scope.b_2
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import events.EventContext
import writer.EventDataWriter

class RumEventDispatch(
    @JvmField val monitor: DatadogRumMonitor,
    @JvmField val event: RumRawEvent,
    @JvmField val eventWriter: EventContext,
    @JvmField val consumer: ((EventDataWriter) -> Unit) -> Unit
) : () -> b_2 {
    override fun invoke(): b_2 {
        val rootScope = monitor.f
        rootScope
            .d(
                event,
                eventWriter,
                consumer,
                monitor.b
            )
        // Returns the object d was called on, not a result of d, so the caller gets the value of
        // monitor.f that was read before the call.
        return rootScope
    }
}
