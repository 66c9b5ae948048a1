package app.executor2

import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import tasks.TaskKey

/**
 * A LinkedBlockingQueue that can count its queued tasks by key, at most once per interval
 */
internal open class CountingBlockingQueue<E>(
    capacity: Int
) : LinkedBlockingQueue<E>(capacity) {

    /** Tracks when we last counted the queued items */
    private val lastCountMillis = AtomicLong(0)

    /**
     * Counts the queued tasks per key
     * 
     * Returns null if the last count happened less than the interval ago
     *
     * @param currentTime The current time in milliseconds
     * @return A map of task keys to counts, or null if counting is throttled
     */
    fun countDropped(currentTime: Long): LinkedHashMap<String, Int>? {
        val previousTime = lastCountMillis.get()

        // With the last count at 10000 and now 15001, 5001 > 5000 so counting runs, but at 15000
        // it does not. compareAndSet lets only one concurrent caller count per interval.
        if (currentTime - previousTime > LOG_INTERVAL_MS && lastCountMillis.compareAndSet(previousTime, currentTime)) {
            val result = LinkedHashMap<String, Int>()

            // Iterates a copy, so queue changes during the loop do not affect it. Items that are
            // not TaskKey or have a null key are skipped.
            super.toArray().forEach {
                // Count how many queued tasks share each key
                (it as? TaskKey)?.key()?.let { taskKey ->
                    val count = result[taskKey] ?: 0
                    result[taskKey] = count + 1
                }
            }
            // An empty map means nothing queued had a key; null means the count was throttled.
            return result
        }

        return null
    }

    companion object {
        /** Minimum interval between two counts */
        private val LOG_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5)
    }

}
