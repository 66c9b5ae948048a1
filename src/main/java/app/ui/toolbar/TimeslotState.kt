/*
 * Carries a slot label; DeliveryButton shows a null slot as empty text.
 */
package app.ui.toolbar

data class TimeslotState(val slot: String?) : ButtonState(key = "show_timeslot") {
  override fun toString(): String = "Timeslot(slot=$slot)"
}
