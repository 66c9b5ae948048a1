/*
 * Singleton for which DeliveryButton draws nothing; its key is the same as CtaButtonState's.
 */
package app.ui.toolbar

internal data object InvisibleState : ButtonState(key = "cta_pick_slot") {
  override fun toString(): String = "Invisible"
}
