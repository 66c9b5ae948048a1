/*
 * Holds four atomic integer counters, each starting at zero, that several threads can update.
 */
package metrics.view

import java.util.concurrent.atomic.AtomicInteger

class ResourceCounters {
    val viewCounter = AtomicInteger(0)
    val errorCounter = AtomicInteger(0)
    val stopCounter = AtomicInteger(0)
    val retryCounter = AtomicInteger(0)
}
