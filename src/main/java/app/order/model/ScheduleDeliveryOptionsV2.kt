/*
 * Holds the days of scheduled delivery slots and the selected option, if any.
 */
package app.order.model

data class ScheduleDeliveryOptionsV2(
    val days: ArrayList<ScheduleDeliveryDay>,
    val selectedDeliveryOption: SelectedDeliveryOptionV2?
)
