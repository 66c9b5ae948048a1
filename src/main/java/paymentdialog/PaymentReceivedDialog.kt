package paymentdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.MdqState
import app.ui2.ObserveDialogState

/**
 * Displays a payment received dialog using the app's dialog system.
 *
 * @param state The payment received dialog state
 * @param modifier Modifier for the dialog
 * @param onCtaClick Callback when the CTA button is clicked
 */
@Composable
fun ShowPaymentReceivedDialog(
  state: PaymentReceivedDialogState,
  modifier: Modifier = Modifier,
  onCtaClick: (orderId: String?) -> Unit
) {
  // Strings are resolved here, so the dialog gets final text rather than resource ids.
  val dialogState = MdqState(
    title = stringResource(state.title),
    message = stringResource(state.message),
    isVisible = state.isVisible,
    primaryButtonText = stringResource(state.buttonTitle),
    style = MdqState.Style.Default,
    iconRes = R.drawable.ic_payment_received // drawable resource id
  )

  // Remembered per state and callback, so recompositions with equal inputs reuse one handler
  // instead of building another.
  val onEvent = remember(state, onCtaClick) { PaymentDialogClickHandler(onCtaClick, state) }

  ObserveDialogState(
    dialogState = dialogState,
    onAction = onEvent,
    modifier = modifier
  )
}
