package app.clock

import java.util.Date

/**
 * The clock the loaders and policies read, so that "now" can be replaced in one place.
 */
interface TimeSource {
    fun currentDate(): Date

    fun now(): Long = currentDate().time
}

/**
 * The device's wall clock.
 */
class SystemTimeSource : TimeSource {
    override fun currentDate(): Date = Date()
}
