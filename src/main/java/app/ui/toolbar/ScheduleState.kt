/*
 * Singleton that DeliveryButton draws as a clickable label with the schedule icon.
 */
package app.ui.toolbar

internal data object ScheduleState : ButtonState(key = "cta_schedule") {
  override fun toString(): String = "Schedule"
}
