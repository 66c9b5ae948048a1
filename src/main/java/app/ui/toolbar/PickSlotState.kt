/*
 * CTA singleton that DeliveryButton draws as a clickable pick-slot label with no icon.
 */
package app.ui.toolbar

internal data object PickSlotState : CtaButtonState() {
  override fun toString(): String = "PickSlot"
}
