/*
 * Draws the forgot-password form as a stateless view of ViewState: a back toolbar, title and
 * subtitle, an email field and a submit button inside a scrolling column, plus success and error
 * snackbars aligned to the bottom of the surrounding box. Each user action becomes a UiEvent
 * handed to onEvent, and nothing is changed locally. So the field text, the button's enabled flag
 * and the snackbars change only when a new ViewState arrives.
 */
package forgotpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar
import app.textfield.ClickableIcon
import app.textfield.TextField
import app.textfield.DefaultTextFieldStyle
import app.ui2.BackToolbar
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle

@Composable
fun BoxScope.ForgotPasswordContent(
    viewState: ViewState,
    onEvent: (UiEvent) -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty title; the back arrow only sends BackButtonClicked, and the view model turns that
        // into a back route.
        BackToolbar(
            title = "",
            onBackClick = { onEvent(BackButtonClicked) }
        )
        // The inner column scrolls and takes IME padding, so the button can be scrolled into view
        // above the keyboard on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .imePadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                stringResource(id = R.string.forgot_password_title),
                style = TextStyles.sectionTitle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                stringResource(id = R.string.forgot_password_subtitle),
                style = TextStyles.hint.copy(color = AppColors.textSecondary)
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The adapter is remembered with onEvent as its key, so recompositions reuse one
            // callback unless onEvent changes by equality. The view model trims each value before
            // storing it, so the field shows the trimmed text: typing "ann " leaves "ann" on
            // screen. A null email, before the first edit, shows as an empty field.
            TextField(
                label = stringResource(id = R.string.forgot_password_email_label),
                onValueChange = remember(onEvent) { EmailChangedAdapter(onEvent) },
                value = viewState.email.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                contentType = ContentType.EmailAddress,
                trailingIcon = {
                    if (!viewState.email.isNullOrEmpty()) {
                        // The clear icon appears only while there is text. It sends an empty
                        // EmailChanged, which the view model stores as email "" with the button
                        // disabled.
                        ClickableIcon(onClick = { onEvent(EmailChanged("")) })
                    }
                },
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The enabled state comes straight from isButtonEnabled, which the view model sets
            // from the email pattern check; each click sends SendInstructionsClicked.
            Button(
                state = ButtonState(
                    label = stringResource(id = R.string.forgot_password_button_text),
                    type = ButtonStyle.Filled,
                    isEnabled = viewState.isButtonEnabled,
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(SendInstructionsClicked) }
            )
        }
    }

    // The snackbar shows only when consume() returns a value, until the next event.
    remember(viewState.showSuccessMessage) { viewState.showSuccessMessage?.consume() }?.let {
        // The BoxScope receiver lets the message be pinned at bottom centre with a 12dp inset.
        Snackbar(
            message = FeedbackMessage.Confirmation(
                text = stringResource(id = R.string.forgot_password_error_message),
                actionLabel = null,
            ),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(12.dp)
        )
    }

    // This follows the same pattern as the success message: a new ConsumableEvent instance changes
    // the remember key, so each failure emission reruns the block and can show the error again.
    remember(viewState.showErrorMessage) { viewState.showErrorMessage?.consume() }?.let {
        Snackbar(
            message = FeedbackMessage.Error(
                text = stringResource(id = R.string.try_again_error)
            ),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(12.dp)
        )
    }
}
