/*
 * Builds the registration screen in Compose with one-way data flow: showScreen collects the view
 * model's uiState and hands each snapshot, plus viewModel::onEvent, to showContent, which wraps
 * the form in a loading overlay. The field composables read only from RegistrationViewState and
 * report every edit or click as a RegistrationAction through the onAction callback, so the view
 * model owns all form data and validation results. The only state kept in the UI itself is whether
 * the password is shown in plain text. The screen's three-valued validation state is converted to
 * the text field's ValidationState by the private mapper at the end.
 */
package app.registration

import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import app.layout2.LoadingOverlay
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField
import app.textfield.ValidationState
import password.PasswordRule
import app.ui2.LabelText
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Each keystroke sends EmailChanged with the full new text; the field shows whatever the next
 * state carries, so the text only changes once the view model emits it back.
 */
@Composable
internal fun showTextField(
    viewState: RegistrationViewState,
    onAction: (RegistrationAction) -> Unit
) {
    TextField(
        value = viewState.email.value,
        label = stringResource(R.string.placeholder_email),
        onValueChange = { onAction(EmailChanged(it)) },
        keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        modifier = Modifier.fillMaxWidth(),
        validationState = viewState.email.validationState.toValidationState(),
        singleLine = true,
        contentType = ContentType.EmailAddress,
        trailingIcon = {
            if (viewState.email.value.isNotEmpty()) {
                // Clearing is sent as EmailChanged with an empty string, so it takes the same
                // action path as typing; the button disappears once the value is empty.
                IconButton(onClick = { onAction(EmailChanged("")) }) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        }

    )
}

@Composable
internal fun showGoogleSignIn(
    viewState: RegistrationViewState,
    onAction: (RegistrationAction) -> Unit
){
    // When social login is off, the Google button, both spacers and the "or" label are all left
    // out, not just hidden.
    if(viewState.isSocialLoginEnabled) {
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            ButtonState(
                label = stringResource(R.string.continue_with_google),
                type = ButtonStyle.Outline,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("googleSignIn"),
            onClick = { onAction(ContinueWithGoogleClicked) }
        )
        Spacer(modifier = Modifier.height(24.dp))
        LabelText(stringResource(R.string.or))
    }
}

@Composable
internal fun showAddressFields(
    viewState: RegistrationViewState,
    onAction: (RegistrationAction) -> Unit
){
    // Both fields take weight 1f, so they split the row width equally; the 6dp end and start
    // paddings add up to a 12dp gap between them.
    Row(modifier = Modifier.fillMaxWidth()) {
        val first = viewState.firstName
        TextField(
            value = first.value,
            label = stringResource(R.string.first),
            onValueChange = { onAction(FirstNameChanged(it)) },
            keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            validationState = first.validationState.toValidationState(),
            modifier = Modifier
                .weight(1f)
                .padding(end = 6.dp),
            singleLine = true,
            contentType = ContentType.PersonFirstName,
        )
        val last = viewState.lastName
        TextField(
            value = last.value,
            label = stringResource(R.string.last),
            onValueChange = { onAction(LastNameChanged(it)) },
            keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            validationState = last.validationState.toValidationState(),
            modifier = Modifier
                .weight(1f)
                .padding(start = 6.dp),
            singleLine = true,
            contentType = ContentType.PersonLastName,

            )
    }
}

@Composable
internal fun showCheckableList(
    viewState: RegistrationViewState,
    onAction: (RegistrationAction) -> Unit
){
    // rememberSaveable keeps the visibility toggle across recomposition and saved-state
    // restoration; it starts as false, so the password is masked by default and this flag never
    // goes into the view state.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val password = viewState.password
    val requirements = password.passwordRequirements
    TextField(
        value = password.value,
        label = stringResource(R.string.placeholder_password),
        onValueChange = { onAction(PasswordChanged(it)) },
        keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        modifier = Modifier.fillMaxWidth(),
        validationState = password.validationState.toValidationState(),
        singleLine = true,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        contentType = ContentType.NewPassword,
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                // The icon reflects the current mode: VisibilityOff while the text is shown,
                // Visibility while it is masked.
                Icon(
                    if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null
                )
            }
        }
    )
    // The checklist appears only when the view state supplies at least one requirement; an empty
    // list renders just the text field.
    if (requirements.isNotEmpty()) {
        Spacer(modifier = Modifier.height(12.dp))
        Column {
            requirements.forEach { req ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(24.dp)) {
                        // Inside the fixed 24dp box, a met rule shows a check with 4dp padding (24
                        // − 2×4 = 16dp icon) and an unmet rule shows a circle with 8dp padding (24
                        // − 2×8 = 8dp dot), so rows stay aligned in both states.
                        Icon(
                            if (req.isMet) Icons.Filled.Check else Icons.Filled.Circle,
                            if (req.isMet) "checked" else "not checked",
                            modifier = Modifier.padding(if (req.isMet) 4.dp else 8.dp),
                            tint = if (req.isMet) AppColors.requirementMet else AppColors.requirementUnmet
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // The when has no else branch, so it must cover every PasswordRule; a new rule
                    // needs its own string resource branch here.
                    Text(
                        text = stringResource(
                            when (req.rule) {
                                PasswordRule.MinLength -> R.string.password_requirement_length
                                PasswordRule.HasUpperAndLower -> R.string.password_requirement_case
                                PasswordRule.HasNumber -> R.string.password_requirement_number
                                PasswordRule.HasSpecialChar -> R.string.password_requirement_special
                            }
                        ),

                        style = TextStyles.caption,
                        color = if (req.isMet) AppColors.requirementMet else AppColors.requirementUnmet,

                    )
                }
            }
        }
    }
}

@Composable
fun showContent(
    viewState: RegistrationViewState,
    onEvent: (RegistrationAction) -> Unit
) {
    // imePadding keeps the form above the soft keyboard, and the overlay is driven solely by
    // viewState.isLoading.
    LoadingOverlay(
        isLoading = viewState.isLoading,
        modifier = Modifier.imePadding()
    ) {
        // RegisterBoxContent returns a composable lambda, which is invoked right away with the
        // overlay content's receiver as its argument.
        RegisterBoxContent(viewState, onEvent)(this)
    }
}

@Composable
internal fun showScreen(
    viewModel: SignUpViewModel,
    modifier: Modifier = Modifier
) {
    // The default RegistrationViewState is shown until the flow emits; each later emission
    // recomposes the screen with the new snapshot.
    val viewState by viewModel.uiState
        .collectAsState(RegistrationViewState())
    Box(modifier = modifier) {
        // The bound method reference sends every action from every field straight to
        // viewModel.onEvent.
        showContent(viewState, viewModel::onEvent)
    }
}

@Composable
internal fun showTermsText(onClick: () -> Unit, modifier: Modifier) {
    val text = stringResource(R.string.terms_and_conditions)
    val placeholder = stringResource(R.string.terms_and_conditions_placeholder)
    val terms = stringResource(R.string.terms_and_conditions_link)
    // The link text replaces the placeholder token inside the full sentence, so one translatable
    // string sets where the link appears.
    val fullText = text.replace(placeholder, terms)
    // Underlines and tags the link part so a click on it can be detected.
    val annotated = buildAnnotatedString {
        append(fullText)
        // The span starts at the first occurrence of the link text and end is exclusive; for
        // example, link text of length 5 found at index 10 gives the range 10 until 15.
        val start = fullText.indexOf(terms)
        val end = terms.length + start
        addStyle(SpanStyle(color = AppColors.secondaryText, textDecoration = TextDecoration.Underline), start, end)
        // The same tag is used here and in the click lookup below, so these two string literals
        // must match.
        addStringAnnotation("terms_clickable", "terms_clickable", start, end)
    }
    ClickableText(
        text = annotated,
        style = TextStyles.caption.copy(
            color = AppColors.secondaryText,
            textAlign = TextAlign.Center,
            lineHeight = TextStyles.caption.lineHeight * 1.2f
        ),
        onClick = { offset ->
            annotated.getStringAnnotations("terms_clickable", offset, offset)
                .firstOrNull()
                ?.let { onClick() }
        },
        modifier = modifier
    )
}

/**
 * Maps the screen's validation states one to one onto the text field's; Undefined becomes None,
 * and the exhaustive when means a new state must be mapped here.
 */
private fun RegistrationViewState.ValidationState.toValidationState(): ValidationState {
    return when (this) {
        RegistrationViewState.ValidationState.Valid -> ValidationState.Valid
        RegistrationViewState.ValidationState.Invalid -> ValidationState.Invalid
        RegistrationViewState.ValidationState.Undefined -> ValidationState.None
    }
}
