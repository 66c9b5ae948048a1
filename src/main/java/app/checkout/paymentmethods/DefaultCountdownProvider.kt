/*
 * Computes the time left until an end timestamp and splits it into single-digit strings for
 * display. The last result is reused unless a refresh is forced. The current time comes from the
 * injected provider.
 */
package app.checkout.paymentmethods

import app.subscription.tracking.CampaignRemainingTime
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DefaultCountdownProvider(
    private val getCurrentDateTime: CurrentDateTimeProvider,
) : CountdownProvider {

    /**
     * Not keyed by end date, so without forceRefresh any later call returns it; null results never
     * overwrite it.
     */
    private var cachedCountdown: CampaignRemainingTime? = null
    /**
     * The trailing Z is matched as a literal, so the text is read as a zoneless local time.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

    override fun getCountdown(endDate: String, forceRefresh: Boolean): CampaignRemainingTime? {
        if (!forceRefresh && cachedCountdown != null) return cachedCountdown
        return try {
            val now = getCurrentDateTime()
            val end = LocalDateTime.parse(endDate, formatter)

            // An end at or before now yields null instead of a zero or negative countdown.
            if (end <= now) return null

            val duration = Duration.between(now, end)
            val totalSeconds = duration.seconds

            // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
            val days = totalSeconds / (24 * 3600)
            val hours = (totalSeconds % (24 * 3600)) / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            // The hundreds digit of days is null below 100 days; 1234 days gives "12" as the first
            // string.
            CampaignRemainingTime(
                daysFirstDigit = if (days / 100 == 0L) null else "${days / 100}",
                daysSecondDigit = "${(days % 100) / 10}",
                daysThirdDigit = "${days % 10}",
                hoursFirstDigit = "${hours / 10}",
                hoursSecondDigit = "${hours % 10}",
                minutesFirstDigit = "${minutes / 10}",
                minutesSecondDigit = "${minutes % 10}",
                secondsFirstDigit = "${seconds / 10}",
                secondsSecondDigit = "${seconds % 10}",
            ).also { cachedCountdown = it }
        } catch (_: Throwable) {
            // Any parse or arithmetic failure yields null instead of throwing.
            null
        }
    }
}
