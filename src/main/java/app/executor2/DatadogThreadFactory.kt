package app.executor2

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * A ThreadFactory that creates named, non-daemon threads
 * 
 * This factory produces threads with incrementing numbers appended to the
 * base name.
 */
internal class DatadogThreadFactory(val poolName: String) : ThreadFactory {

    /**
     * Starts at 1, so the first thread ends in "-thread-1". getAndIncrement keeps numbers unique
     * under concurrent calls.
     */
    private val threadCounter = AtomicInteger(1)

    /**
     * Creates a new thread with a unique name based on the pool name
     *
     * @param r The Runnable to be executed by the new thread
     * @return A new Thread instance with the datadog-{poolName}-thread-{counter} naming pattern
     */
    override fun newThread(r: Runnable?): Thread {
        val counter = threadCounter.getAndIncrement()
        return Thread(r, "datadog-$poolName-thread-$counter").apply {
            priority = Thread.NORM_PRIORITY // Default priority
            // Set explicitly so daemon status and priority are not inherited from the creating
            // thread.
            isDaemon = false // Non-daemon threads prevent the JVM from exiting while they're running
        }
    }
}
