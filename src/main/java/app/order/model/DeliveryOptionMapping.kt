/*
 * Turns a selected delivery option into a TimeSlot, taking the slot's start and end from the
 * option's tracking information.
 */
package app.order.model

import java.time.Instant
import java.time.temporal.ChronoUnit

import delivery.TimeSlot

fun SelectedDeliveryOptionV2.toSummary(): TimeSlot {
    val timeWindow = trackingInformation?.timeWindowRange
    val duration = trackingInformation?.durationRange
    // The time window wins if present; otherwise both ends use one shared now, e.g. min 20, max 40
    // gives now+20 and now+40 minutes as ISO-8601 text; with neither, start and end are both now.
    val (start, end) = when {
        timeWindow != null -> timeWindow.start to timeWindow.end
        duration != null -> {
            val now = Instant.now()
            now.plus(duration.min.toLong(), ChronoUnit.MINUTES).toString() to
                now.plus(duration.max.toLong(), ChronoUnit.MINUTES).toString()
        }
        else -> Instant.now().toString().let { nowString -> nowString to nowString }
    }
    return TimeSlot(
        id = id ?: selectionKey,
        deliveryType = type,
        start = start,
        end = end
    )
}
