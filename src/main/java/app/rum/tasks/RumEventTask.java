/*
 * Packs a RUM raw event with its listener and handler into a Callable so it can be submitted to an
 * executor; call() hands them to DatadogRumMonitor.B and returns the od.d_2 from monitor.C().
 */
package app.rum.tasks;

import com.datadog.android.rum.internal.domain.scope.RumRawEvent;
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class RumEventTask implements Callable {
    public final DatadogRumMonitor monitor;
    public final RumRawEvent event;
    public final Vb.a_2 listener;
    public final Function1 handler;

    public RumEventTask(DatadogRumMonitor monitor, RumRawEvent event, Vb.a_2 listener, Function1 handler) {
        this.monitor = monitor;
        this.event = event;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        DatadogRumMonitor monitor = this.monitor;
        RumRawEvent event = this.event;
        Vb.a_2 listener = this.listener;
        Function1 handler = this.handler;
        od.d_2 result;
        // Both calls run under the lock on monitor.f, so no other code synchronizing on that
        // object can run between them.
        synchronized (monitor.f) {
            DatadogRumMonitor.B(monitor, event, listener, handler);
            result = monitor.C();
        }
        return result;
    }
}
