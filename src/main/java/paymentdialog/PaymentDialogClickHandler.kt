/*
 * Maps dialog button events to the CTA callback: the primary button passes the state's orderId,
 * which may be null, and the secondary is ignored.
 */
package paymentdialog

import app.ui2.ButtonClickEvent

class PaymentDialogClickHandler(
  private val onClick: (String?) -> Unit,
  private val state: PaymentReceivedDialogState
) : (ButtonClickEvent) -> Unit {
  override fun invoke(it: ButtonClickEvent) {
    when (it) {
      is ButtonClickEvent.PrimaryButtonClick -> onClick(state.orderId)
      is ButtonClickEvent.SecondaryButtonClick -> { /* no-op */ }
    }
  }
}
