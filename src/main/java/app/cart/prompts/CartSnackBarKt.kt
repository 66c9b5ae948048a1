/*
 * Draws the bottom action area of the out-of-stock cart prompt: a snackbar host on top, then
 * either an update button and a not-now button, or a single continue button. The caller owns
 * snackBarHostState, so any message it shows appears above the buttons in the error style. Each
 * click callback is wrapped in a small forwarding Function0 and remembered with that callback as
 * key, so a new wrapper is made only when the caller passes a different callback instance.
 */
package app.cart.prompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import com.melvotec.consumer.feature.substitutes.R
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle

@Composable
fun CartSnackBar(
    isUpdateAvailable: Boolean,
    isEnabled: Boolean,
    snackBarHostState: SnackbarHostState,
    onUpdateCartClicked: () -> Unit,
    onRemoveFromCartClicked: () -> Unit,
    onContinueToCheckout: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Whatever snackbar the host state currently shows is drawn with ErrorSnackBarHolder's
        // content, so every message shown through this host uses the error look.
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = ErrorSnackBarHolder.errorSnackBarContent
        )
        // When true, the two update buttons are shown; when false, only the continue button is
        // shown.
        if (isUpdateAvailable) {
            // Only this button takes isEnabled; the other two get whatever ButtonState uses when
            // isEnabled is left out.
            Button(
                state = ButtonState(
                    label = stringResource(R.string.basket_oos_and_update_button),
                    type = ButtonStyle.Filled,
                    isEnabled = isEnabled
                ),
                onClick = remember(onUpdateCartClicked) { ForwardReceiverAction(onUpdateCartClicked) },
                modifier = Modifier.testTag("oosUpdateAndContinue")
            )
            Button(
                state = ButtonState(
                    label = stringResource(R.string.basket_oos_and_not_now_button),
                    type = ButtonStyle.Tonal
                ),
                onClick = remember(onRemoveFromCartClicked) {
                    // Variant 0 is passed here, and ForwardReceiverVariantAction calls the
                    // receiver for any variant.
                    ForwardReceiverVariantAction(0, onRemoveFromCartClicked)
                },
                modifier = Modifier.testTag("oosNotNow")
            )
        } else {
            Button(
                state = ButtonState(
                    label = stringResource(R.string.basket_oos_and_no_replacement_button),
                    type = ButtonStyle.Filled,
                ),
                onClick = remember(onContinueToCheckout) { ForwardContinueAction(onContinueToCheckout) },
                modifier = Modifier.testTag("oosNoReplacementsCta")
            )
        }
    }
}
