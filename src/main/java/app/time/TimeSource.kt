package app.time

import java.util.Date

/**
 * The current time, as its callers read it: epoch milliseconds or a Date.
 */
interface TimeSource {
    fun now(): Long

    fun currentDate(): Date = Date(now())
}

/**
 * The device clock.
 */
class SystemTimeSource : TimeSource {
    override fun now(): Long = System.currentTimeMillis()
}
