/*
 * Singleton state that DeliveryButton draws as a non-clickable label with a clock icon.
 */
package app.ui.toolbar

internal data object ClosedState : ButtonState("closed") {
  override fun toString(): String = "Closed"
}
