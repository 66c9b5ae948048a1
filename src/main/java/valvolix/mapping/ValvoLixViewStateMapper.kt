/*
 * Turns a DeliverySchedule into the Ready state of the planned-orders picker. It first chooses a
 * default day index, then builds one day state per delivery day, with a localized title and one
 * item state per option. Confirming is enabled only when the schedule has a selected option.
 * Labels come from StringResources, and day dates are compared against the device's current date.
 */
package valvolix.mapping

import app.format.StringResources
import app.valvolix.ui.AsapItemState
import app.valvolix.ui.PlannedItemState
import app.valvolix.ui.PlannedOrderItem.ItemState
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState
import delivery.AsapDelivery
import delivery.DeliverySchedule
import delivery.PlannedDelivery
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import com.melvotec.consumer.feature.valvolix.R

class ValvoLixViewStateMapper(val stringProvider: StringResources) {

    /**
     * Maps DeliverySchedule to ValvoLixState.Ready.
     *
     * The selected day is the first one with a selected, available option,
     * else the first one with any available option, else the first day.
     */
    fun toViewState(deliverySchedule: DeliverySchedule): ValvoLixState.Ready {
        val dates = deliverySchedule.deliveryDays

        // Example: if day 0 has only unavailable options and day 1 has an available but unselected
        // one, the index is 1. With no available option anywhere, or with no days at all, the
        // index falls back to 0.
        val defaultDateIndex = dates.indexOfFirst { day -> day.options.any { it.selected && it.available } }
            .takeIf { it != -1 }
            ?: dates.indexOfFirst { day -> day.options.any { it.available } }
                .takeIf { it != -1 }
            ?: 0

        return ValvoLixState.Ready(
            selectedIndex = defaultDateIndex,
            deliveryDays = dates.mapIndexed { dayIndex, day ->
                val locale = Locale.getDefault()
                val currentDate = LocalDate.now()
                val nextDate = currentDate.plusDays(1)
                val formattedDate = day.date.format(DateTimeFormatter.ofPattern("dd MMMM", locale))

                // Today and tomorrow show their string-resource label before the date, such as the
                // tomorrow label followed by "05 March". Every other day shows its full weekday
                // name, a comma, then the date, all in the default locale.
                val dateLabel = when {
                    day.date == currentDate -> {
                        val today = stringProvider.getText(R.string.planned_orders_filter_today)
                        "$today $formattedDate"
                    }
                    day.date == nextDate -> {
                        val tomorrow = stringProvider.getText(R.string.planned_orders_filter_tomorrow)
                        "$tomorrow $formattedDate"
                    }
                    else -> {
                        val dayOfWeek = day.date.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
                        "$dayOfWeek, $formattedDate"
                    }
                }

                ValvoLixState.DeliveryDayState(
                    index = dayIndex,
                    title = dateLabel,
                    timeSlots = day.options.map { option ->
                        when (option) {
                            is AsapDelivery -> AsapItemState(
                                id = option.id,
                                title = stringProvider.getText(R.string.planned_orders_warning_card_asap_title),
                                status = when {
                                    // Being selected takes precedence over being unavailable, so a
                                    // selected option that is no longer available still shows as
                                    // SELECTED. Only unselected, unavailable options are DISABLED.
                                    option.selected -> ItemState.SELECTED
                                    option.available.not() -> ItemState.DISABLED
                                    else -> ItemState.DEFAULT
                                },
                                eta = option.eta,
                            )
                            is PlannedDelivery -> PlannedItemState(
                                id = option.id,
                                title = option.title,
                                status = when {
                                    // Uses the same status precedence as the ASAP branch. Planned
                                    // options keep their own title, while ASAP options take a
                                    // fixed string resource and also carry their eta.
                                    option.selected -> ItemState.SELECTED
                                    option.available.not() -> ItemState.DISABLED
                                    else -> ItemState.DEFAULT
                                },
                            )
                        }
                    }
                )

            },
            isConfirmEnabled = deliverySchedule.selectedOption != null,
        )
    }
}
