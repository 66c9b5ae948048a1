/*
 * Holds a moment as epoch milliseconds, parsed from an offset date-time string when needed, and
 * renders it back as a UTC ISO-8601 instant.
 */
package app.geo.model

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class TrackingDateTime(
    val timestampInMillis: Long,
) {
    @Suppress("TooGenericExceptionCaught")
    constructor(dateTimeString: String) : this(
        timestampInMillis = try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneId.of("UTC"))
            val utcDateTime = formatter.parse(dateTimeString)
            Instant.from(utcDateTime).toEpochMilli()
        } catch (_: Throwable) {
            // If the offset pattern fails, Instant.parse is tried next; a string that neither
            // accepts becomes 0L instead of throwing.
            try {
                Instant.parse(dateTimeString).toEpochMilli()
            } catch (_: Throwable) {
                0L
            }
        },
    )

    fun toIsoString(): String {
        val instant = Instant.ofEpochMilli(timestampInMillis)
        return DateTimeFormatter.ISO_INSTANT.format(instant)
    }
}
