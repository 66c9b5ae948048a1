/*
 * CTA singleton that DeliveryButton draws exactly like PickSlotState.
 */
package app.ui.toolbar

internal data object SlotInvalidState : CtaButtonState() {
  override fun toString(): String = "SlotInvalid"
}
