/*
 * Builds the delete-account screen in Compose from a DeleteAccountViewState and sends every user
 * action back as a DeleteAccountEvent. DeleteAccountScreen collects the view model's state and
 * draws a back toolbar above DeleteAccountContent. It also adds a confirmation panel whose
 * visibility follows showConfirmation. DeleteAccountContent shows either the empty view, when
 * showSuccessPage is set, or the explanation text, the delete button and any pending error
 * snackbars. The composables only read the state passed in and call onEvent.
 */
package app.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ui.button.ButtonState
import ui.button.Button

import app.agecheck.AppColors
import app.agecheck.CollapsibleContent
import app.agecheck.TextStyles

import app.ui2.renderEmptyView
import app.ui2.BackToolbar
import app.ui2.HeaderModel

import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar

//region Confirmation Panel
@Composable
fun DeleteAccountConfirmationPanel(
    expanded: Boolean,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // Expansion follows the expanded flag. The same cancel callback is passed as onHidden, so
    // hiding the panel and pressing No reach one handler.
    CollapsibleContent(
        checked = expanded,
        onHidden = onCancelClick,
    ) {
        DeleteAccountActions(
            onCancelClick = onCancelClick,
            onConfirmClick = onConfirmClick
        )
    }
}

//endregion

//region Actions

@Composable
fun DeleteAccountActions(
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // The order is title, warning text, No, then the confirming answer, with each button full
    // width. Spacers of 16, 16 and 12 dp separate them.
    Column(
        modifier = Modifier.background(AppColors.BACKGROUND).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.profile_delete_account_action),
            textAlign = TextAlign.Center,
            style = TextStyles.button
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.profile_delete_account_confirmation_message),
            color = AppColors.SECONDARY,
            textAlign = TextAlign.Center,
            style = TextStyles.caption
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            ButtonState.secondary(stringResource(id = R.string.generic_no)),
            modifier = Modifier.fillMaxWidth(),
            onClick = onCancelClick,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            ButtonState.primary(stringResource(id = R.string.profile_delete_account_confirmation_positive_answer)),
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirmClick,
        )
    }
}
//endregion

//region Content
@Composable
fun DeleteAccountContent(state: DeleteAccountViewState, onEvent: (DeleteAccountEvent) -> Unit) {


    // The page shown once the account is deleted replaces all content, so neither the delete
    // button nor snackbars render.
    if (state.showSuccessPage) {
        DeleteAccountEmptyView(onEvent)
    } else {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(Modifier.fillMaxSize().padding(12.dp)) {
                Text(
                    text = stringResource(id = R.string.profile_delete_account_other_action),
                    textAlign = TextAlign.Center,
                    style = TextStyles.caption
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Asks the view model for the confirmation through ConfirmEvent.
                Button(
                    ButtonState.primary(stringResource(id = R.string.profile_experiment_certificate_generate_empty_state)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(DeleteAccountEvent.ConfirmEvent) }
                )
            }

            // One-shot errors are shown once as a snackbar over the content
            if (state.showGeneralError?.consume() != null) {
                DeleteAccountFeedback(feedbackMessage = stringResource(id = R.string.generic_error_a))
            }

            // This check is separate from the general error rather than an else branch, so both
            // one-shot errors can be consumed and shown in the same composition.
            if (state.showAlreadyRequested?.consume() != null) {
                DeleteAccountFeedback(feedbackMessage = stringResource(id = R.string.account_deletion_error_message))
            }
        }

    }
}
//endregion
//region Screen
@Composable
internal fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
) {
    // Collecting as state makes this composable recompose whenever the view model emits a new
    // DeleteAccountViewState. Both the content and the panel read state.value.
    val state = viewModel.state.collectAsState()


    // The column and the confirmation panel sit inside one MaterialTheme, and the panel is emitted
    // after the content.
    MaterialTheme {
        Column(Modifier.fillMaxSize()) {
            // The back arrow sends DismissEvent, the same event the empty view's primary button
            // sends.
            BackToolbar(
                title = stringResource(id = R.string.profile_delete_account_title),
                onBackClick = { viewModel.onEvent(DeleteAccountEvent.DismissEvent) },
            )
            // The view model's onEvent is passed as a function reference, so content events reach
            // it directly without a wrapping lambda.
            DeleteAccountContent(state.value, viewModel::onEvent)
        }
        // No dismisses the dialog (BackEvent); the confirming answer sends the deletion (CancelEvent).
        DeleteAccountConfirmationPanel(
            expanded = state.value.showConfirmation,
            onCancelClick = { viewModel.onEvent(DeleteAccountEvent.BackEvent) },
            onConfirmClick = { viewModel.onEvent(DeleteAccountEvent.CancelEvent) },
        )
    }
}
//endregion
//region Empty view
@Composable
fun DeleteAccountEmptyView(onEvent: (DeleteAccountEvent) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The empty view is centred in a full-size box. Its headline, body, icon and button label
        // all come from fixed resources, so nothing on it depends on state.
        renderEmptyView(
            modifier = Modifier.align(Alignment.Center),
            state = HeaderModel.Static(
                headlineResId = R.string.profile_delete_account_error_page_title,
                bodyResId = R.string.profile_delete_account_error_page_description,
                iconResId = R.drawable.ic_does_not_exist,
                primaryButtonLabelResId = R.string.profile_delete_account_error_page_message,
            ),
            onPrimaryClick = { onEvent(DeleteAccountEvent.DismissEvent) },
        )
    }
}
//endregion

//region Feedback
@Composable
private fun DeleteAccountFeedback(feedbackMessage: String, modifier: Modifier = Modifier) {
    // The given text is wrapped as an error message, padded 12 dp on each side and 8 dp at the
    // bottom.
    Snackbar(
        message = FeedbackMessage.Error(feedbackMessage),
        modifier = Modifier.padding(
            start = 12.dp,
            end = 12.dp,
            bottom = 8.dp,
        ),
    )
}
//endregion
