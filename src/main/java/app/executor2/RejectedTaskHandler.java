/*
 * Handles tasks that a ThreadPoolExecutor refuses. Each rejected task is first reported at ERROR
 * level to the MAINTAINER and TELEMETRY categories, with the executor name under the
 * "executor.context" key. It is then handed to the fallback handler.
 */
package app.executor2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.collections.CollectionsKt;

import fallback.FallbackHandler;

import app.maps.MapUtils;

/**
 * Reports a task rejected by the executor and passes it on to the fallback handler.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    public final Ub.a_2 reporter;
    public final String name;
    public final FallbackHandler fallback;

    public RejectedTaskHandler(Ub.a_2 reporter, FallbackHandler fallback, String name) {
        this.reporter = reporter;
        this.name = name;
        this.fallback = fallback;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // A null task is ignored entirely: nothing is reported and the fallback is not called.
        if (runnable != null) {
            Ub.a_2.c_2 level = Ub.a_2.c_2.ERROR;
            List categories = CollectionsKt.listOf(new Ub.a_2.d_2[]{Ub.a_2.d_2.MAINTAINER, Ub.a_2.d_2.TELEMETRY});
            DroppedScheduledItemMessage message = new DroppedScheduledItemMessage(runnable);
            Map context = MapUtils.mapOf("executor.context", name);
            reporter.c(level, categories, message, null, false, context);
            // The fallback runs only after the report call returns, so an exception thrown while
            // reporting stops the task from reaching it.
            fallback.handler.invoke(runnable);
        }
    }
}
