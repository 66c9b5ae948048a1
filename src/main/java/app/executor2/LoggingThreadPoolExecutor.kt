package app.executor2

import config.FallbackHandler
import executors.ManagedExecutor
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import timing.TimeProvider
import telemetry2.InternalLogger

/**
 * A ThreadPoolExecutor that catches and logs exceptions thrown by executed tasks
 * 
 * Uses a single-threaded pool with a backpressured task queue.
 */
internal class LoggingThreadPoolExecutor(
    private val logger: InternalLogger,
    name: String,
    fallbackAccessor: FallbackHandler,
    timeProviderAccessor: TimeProvider
) : ThreadPoolExecutor(
    1,
    1,
    KEEP_ALIVE_MILLIS,
    TimeUnit.MILLISECONDS,
    BackPressuredBlockingQueue(
        logger,
        name,
        QUEUE_SIZE,
        fallbackAccessor.maxSize,
        fallbackAccessor.intervalMillis,
        fallbackAccessor.retries,
        timeProviderAccessor
    ),
    DatadogThreadFactory(name)
), ManagedExecutor, AutoCloseable {

    /**
     * Core and max sizes are both 1, so tasks run one at a time in queue order. The keep-alive
     * only applies if core threads may time out.
     */
    companion object {
        val KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(5)
        private const val QUEUE_SIZE = 1024
    }

    /**
     * Called after task execution completes, logs any uncaught exceptions
     * 
     * @param r The task that finished executing
     * @param t The exception that terminated execution, if any
     */
    override fun afterExecute(r: Runnable?, t: Throwable?) {
        // super runs first. Logging then covers a thrown error or, for a Future, its stored
        // failure.
        super.afterExecute(r, t)
        r.logTaskException(t, logger)
    }

    /**
     * Shuts down the executor, waiting for all tasks to complete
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
        // close blocks until termination is confirmed. Each wait is capped at one day, then
        // repeats.
        while (!terminated) {
            try {
                // Wait up to a day for termination
                terminated = awaitTermination(1, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                // If interrupted once, force shutdown
                if (!interrupted) {
                    // The first interrupt switches to shutdownNow, which interrupts the running
                    // task and drops queued ones. Later interrupts are absorbed and waiting
                    // continues.
                    shutdownNow()
                    interrupted = true
                }
            }
        }

        // Restore interrupt status if we were interrupted
        if (interrupted) {
            // The absorbed interrupt is re-raised so the caller of close still sees it.
            Thread.currentThread().interrupt()
        }
    }
}
