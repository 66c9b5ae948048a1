/*
 * Analytics helpers for the planned-orders screen. Two track methods send click and screen-viewed
 * events through the injected Tracker, each tagged with that screen's title. Two extension
 * functions, callable only within this class's scope, pick the available option ids of one
 * delivery day and render a list of ids as a bracketed, comma-joined string of quoted values. The
 * date formatter uses the default locale as it is when the class is constructed.
 */
package valvolix.mapping

import app.analytics.Screen2
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import delivery.DeliverySchedule
import java.time.format.DateTimeFormatter
import java.util.Locale

class ValvoLixTracker(val tracker: Tracker) {

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

    /**
     * With a null index, the day whose date equals selectedDate is used, falling back to the first
     * day; an index out of range gives no day. No day, or any exception, yields an empty list.
     */
    fun DeliverySchedule.selectedItemIds(selectedDayIndex: Int?): List<String> {
        return runCatching {
            val selectedDate = this.selectedDate
            deliveryDays
                .let { days ->
                    if (selectedDayIndex == null) {
                        days.find { day -> day.date == selectedDate } ?: days.firstOrNull()
                    } else {
                        days.getOrNull(selectedDayIndex)
                    }
                }?.options
                ?.filter { it.available }
                ?.map { it.id }
                ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Example: a list with a and b becomes ["a","b"], and an empty list becomes [].
     */
    fun List<String>.concatListOf(): String = "[" + joinToString(",", transform = QuoteTransform()) + "]"

    fun trackClick(componentName: String, componentValue: String?, componentVariant: String?) {
        tracker.track(ClickTrackEvent(componentName = componentName, componentValue = componentValue,
            componentVariant = componentVariant, screenName = Screen2.PLANNED_ORDERS.title))
    }

    fun trackScreenViewed(componentName: String, componentValue: String?, componentVariant: String?) {
        tracker.track(ScreenViewedTrackEvent(componentName = componentName, componentValue = componentValue,
            componentVariant = componentVariant, screenName = Screen2.PLANNED_ORDERS.title))
    }
}
