/*
 * Shows a phone number confirmation dialog. Its title and button texts come from string resources.
 * The message is built by StringFormatter around the number, with boldAll applied for that number.
 * Button clicks go through PhoneConfirmActions to the confirm and cancel callbacks.
 */
package app.phoneconfirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.agecheck.StringFormatter
import app.ui.extensions.boldAll
import app.ui2.MdqState
import app.ui2.ObserveDialogState

object PhoneConfirmDialog {
    @Composable
    fun Show(
        phoneNumber: String,
        isCancelable: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The state is recreated on each recomposition with isVisible fixed to true.
        val state = MdqState(
            title = stringResource(R.string.phone_confirm_dialog_title),
            styledMessage = StringFormatter
                .replaceText(
                    newValue = phoneNumber,
                    oldId = R.string.phone_confirm_dialog_message_start,
                    newId = R.string.phone_confirm_dialog_message_end
                )
                .boldAll(phoneNumber),
            primaryButtonText = stringResource(R.string.phone_confirm_dialog_confirm),
            secondaryButtonText = stringResource(R.string.phone_confirm_dialog_cancel),
            isVisible = true
        )

        // Keyed on both callbacks, so the same action object is reused across recompositions until
        // either callback changes.
        val actions = remember(onConfirm, onCancel) {
            PhoneConfirmActions(onConfirm, onCancel)
        }

        ObserveDialogState(dialogState = state, onAction = actions, modifier = modifier)
    }
}
