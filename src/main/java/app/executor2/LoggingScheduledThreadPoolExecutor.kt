package app.executor2

import config.FallbackHandler
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import telemetry2.InternalLogger

/**
 * A ScheduledThreadPoolExecutor that catches and logs exceptions thrown by executed tasks
 * 
 * This executor uses a single-threaded pool.
 */
internal class LoggingScheduledThreadPoolExecutor(
    private val logger: InternalLogger,
    fallbackAccessor: FallbackHandler,
    poolName: String
) : ScheduledThreadPoolExecutor(
    1,
    DatadogThreadFactory(poolName),
    RejectedTaskHandler(logger, fallbackAccessor, poolName)
), AutoCloseable {

    /**
     * Called after task execution completes, logs any uncaught exceptions
     * 
     * @param r The task that finished executing
     * @param t The exception that terminated execution, if any
     */
    override fun afterExecute(r: Runnable?, t: Throwable?) {
        // Scheduled tasks are wrapped in futures, so failures usually come through the Future
        // rather than t. A periodic task that is still scheduled is not done and is skipped.
        super.afterExecute(r, t)
        r.logTaskException(t, logger)
    }

    /**
     * Shuts down the executor, waiting for all tasks to complete
     * 
     * Uses a graceful shutdown approach - try to finish existing tasks and
     * don't queue new ones, but if interrupted, fall back to immediate shutdown
     */
    @Suppress("EmptyCatchBlock")
    override fun close() {
        // Skip if using ForkJoinPool.commonPool() which shouldn't be shutdown
        @Suppress("DEPRECATION")
        if ((this as Any) === ForkJoinPool.commonPool()) {
            return
        }

        // A terminated pool needs neither shutdown nor waiting.
        var terminated = isTerminated

        // If already terminated, no need to do anything
        if (terminated) {
            return
        }

        // Initiate orderly shutdown - reject new tasks, finish existing
        shutdown()

        // Wait for all tasks to complete, handling interruptions
        var interrupted = false
        // close blocks until termination is confirmed, retrying one-day waits.
        while (!terminated) {
            try {
                // Wait up to a day for termination
                terminated = awaitTermination(1, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                // If interrupted once, force shutdown
                if (!interrupted) {
                    // On the first interrupt, running work is interrupted and queued tasks are
                    // dropped. Later interrupts keep the wait going.
                    shutdownNow()
                    interrupted = true
                }
            }
        }

        // Restore interrupt status if we were interrupted
        if (interrupted) {
            // The interrupt is re-raised so the caller of close still observes it.
            Thread.currentThread().interrupt()
        }
    }
}
