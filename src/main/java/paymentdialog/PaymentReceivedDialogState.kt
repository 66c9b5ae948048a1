package paymentdialog

import androidx.annotation.StringRes

/**
 * Data class that holds the payment received dialog state.
 */
data class PaymentReceivedDialogState(
  val isVisible: Boolean = false,
  @StringRes val title: Int = R.string.payment_received_title,
  @StringRes val message: Int = R.string.payment_received_message,
  @StringRes val buttonTitle: Int = R.string.common_ok,
  val orderId: String? = null
)
