/*
 * Renders the self-cancellation dialog. ContactSupportDialog ties its visibility to
 * state.isVisible through ToggleContent and fills it with CancelConfirmationDialog. That dialog
 * shows a logo, a message and two actions. Going back, the dismiss request and hiding all route to
 * onClose. The support action first dismisses the dialog and then calls onContactCustomerSupport.
 */
package cancelorder.ui

import dialog.SelfCancellationDialogState
import com.pickery.app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.agecheck.ToggleContent
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import ui.button.Button
import ui.button.ButtonState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shows the self-cancellation dialog, reporting [onShow] only the first time it appears.
 */
@Composable
fun ContactSupportDialog(
    state: SelfCancellationDialogState,
    onContactCustomerSupport: () -> Unit,
    onShow: () -> Unit,
    onClose: () -> Unit,
) {
    // Starts as true and lives only as long as this composable stays in composition. If it leaves
    // and returns, the flag resets and onShow is reported again.
    var showConfirmationDialog by remember { mutableStateOf(true) }
    ToggleContent(
        checked = state.isVisible,
        onVisible = remember(onShow) {
            {
                if (showConfirmationDialog) {
                    showConfirmationDialog = false
                    onShow()
                }
            }
        },
        onHidden = onClose,
    ) {
        CancelConfirmationDialog(
            message = state.message,
            onDismissRequest = onClose,
            onContactCustomerSupport = onContactCustomerSupport,
        )
    }
}
    /**
     * The column scrolls vertically, so the logo, texts and both buttons stay reachable when they
     * are taller than the space given. The caller's modifier applies to that scrolling column.
     */
    @Composable
    fun CancelConfirmationDialog(
        message: String?,
        onDismissRequest: () -> Unit,
        onContactCustomerSupport: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier.verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_logo_full),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
            )
            Text(
                text = message ?: stringResource(R.string.cancel_order_screen_description),
                modifier = Modifier.padding(bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.caption,
            )
            Text(
                text = stringResource(R.string.cancel_order_dialog_how_to_contact_support),
                textAlign = TextAlign.Center,
                style = TextStyles.sectionTitle.copy(color = AppColors.tertiaryText),
            )
            Spacer(modifier = Modifier.height(60.dp))
            Button(
                state = ButtonState.primary(stringResource(R.string.button_back_to_order_confirmation)),
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismissRequest,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                state = ButtonState.secondary(stringResource(R.string.cancel_order_dialog_button_contact_support)),
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(onDismissRequest, onContactCustomerSupport) {
                    {
                        onDismissRequest()
                        onContactCustomerSupport()
                    }
                },
            )
        }
    }
