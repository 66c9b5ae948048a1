/*
 * Draws the log-in form inside a Box and passes every edit and click to the caller as a
 * LoginEvent. Field text, the validation marks, the log-in button's enabled flag and the Google
 * button all come from LoginViewState, so typing changes nothing here until a new state comes
 * back. The password's visibility is the one exception: it lives in the MutableState the caller
 * passes in, and this form flips it. The scrolling column is placed first and the error snackbar
 * after it, so the snackbar is drawn over the form at the bottom of the box.
 */
package com.melvotec.consumer.feature.login.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField
import app.ui2.BackToolbar
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize

/**
 * The log-in form: e-mail and password (the field's icon clears the e-mail or shows the password),
 * log in (enabled once both fields pass the view model's checks), forgot password, Google sign-in
 * where it is on, and sign up. An unknown user or an error shows once at the bottom.
 */
@Composable
fun BoxScope.LoginForm(
    viewState: LoginViewState,
    onEvent: (LoginEvent) -> Unit,
    passwordVisible: MutableState<Boolean>,
) {
    // The column fills the whole box and scrolls, and imePadding keeps the lower fields and
    // buttons reachable above the on-screen keyboard.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).imePadding()) {
        BackToolbar(title = null, onBackClick = { onEvent(LoginEvent.BackButtonClicked) })
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)) {
            Text(text = stringResource(R.string.login_title), style = TextStyles.title)
            Spacer(modifier = Modifier.height(24.dp))
            // The e-mail field shows whatever the state holds. Each keystroke goes out as
            // EmailFieldChanged, and the new text comes back through viewState together with the
            // mark that mapValidation makes of emailState.
            TextField(
                value = viewState.email,
                label = stringResource(R.string.login_email_label),
                onValueChange = { onEvent(LoginEvent.EmailFieldChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                validationState = mapValidation(viewState.emailState),
                singleLine = true,
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(keyboardType = KeyboardType.Email),
                contentType = ContentType.EmailAddress,
                trailingIcon = {
                    if (viewState.email.isNotEmpty()) {
                        // Clearing sends an empty EmailFieldChanged instead of editing the text
                        // here, so the view model checks the e-mail again for the empty text. The
                        // icon only appears while the e-mail has text.
                        IconButton(onClick = { onEvent(LoginEvent.EmailFieldChanged("")) }) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The password is masked with PasswordVisualTransformation unless passwordVisible is
            // true; the mask changes only how the text is drawn, not the value sent in
            // PasswordFieldChanged.
            TextField(
                value = viewState.password,
                label = stringResource(R.string.login_password_label),
                onValueChange = { onEvent(LoginEvent.PasswordFieldChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                validationState = mapValidation(viewState.passwordState),
                singleLine = true,
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(keyboardType = KeyboardType.Password),
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                contentType = ContentType.Password,
                trailingIcon = {
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The icon shows what a tap will do: VisibilityOff with the hide label
                        // while the password is shown, and Visibility with the show label while it
                        // is masked.
                        Icon(
                            if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = stringResource(
                                if (passwordVisible.value) R.string.login_hide_password else R.string.login_show_password
                            ),
                        )
                    }
                },
            )
            Button(
                state = ButtonState(stringResource(R.string.login_forgot_password), ButtonStyle.Text, TextSize.SMALL),
                modifier = Modifier.align(Alignment.End),
                onClick = { onEvent(LoginEvent.ForgotPasswordClicked) },
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Log in stays disabled until the state's isFormValid is true; the form runs no checks
            // of its own.
            Button(
                state = ButtonState(stringResource(R.string.login_button), ButtonStyle.Filled, isEnabled = viewState.isFormValid),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(LoginEvent.LoginButtonClicked) },
            )
            if (viewState.isSocialLoginEnabled) {
                Spacer(modifier = Modifier.height(12.dp))
                Button(
                    state = ButtonState(stringResource(R.string.login_continue_with_google), ButtonStyle.Outline),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(LoginEvent.ContinueWithGoogleClicked) },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.align(Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.login_no_account), style = TextStyles.label)
                Button(
                    state = ButtonState(stringResource(R.string.login_sign_up), ButtonStyle.Text, TextSize.SMALL),
                    onClick = { onEvent(LoginEvent.SignUpButtonClicked) },
                )
            }
        }
    }
    // Each event is taken once and its message kept until the next event replaces it.
    val invalidUser = remember(viewState.invalidUserEvent) { viewState.invalidUserEvent?.consume() }
    val generalError = remember(viewState.generalErrorEvent) { viewState.generalErrorEvent?.consume() }
    // An unknown user takes precedence over a general error. For a general error, the backend's
    // reason is shown when consume returns one; when it returns null, the standard error text is
    // shown, for as long as generalErrorEvent stays in the state.
    val message = when {
        invalidUser != null -> stringResource(R.string.login_invalid_user)
        viewState.generalErrorEvent != null -> generalError ?: stringResource(R.string.login_general_error)
        else -> null
    }
    // The snackbar is aligned to the bottom centre of the box, over the column, and stays as long
    // as message is not null.
    if (message != null) {
        Snackbar(
            message = FeedbackMessage.Error(message),
            modifier = Modifier.align(Alignment.BottomCenter).padding(12.dp),
        )
    }
}
