/*
 * Draws the update-name form: a toolbar, two name fields with validation and clear icons, an error
 * snackbar and a submit button. UserUpdateNameScreen reads the view model's state flow and passes
 * its current value to UserUpdateNameContent. That composable holds no state of its own and
 * reports every user action as an UpdateNameEvent through onEvent. Field errors, the button label
 * and whether the button is enabled all come from UserUpdateNameViewState, so the view model alone
 * decides them.
 */
package com.melvotec.consumer.feature.userupdatename

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import androidx.compose.material.Text
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.SnackbarHost
import androidx.compose.ui.platform.testTag
import app.textfield.ClickableIcon
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField
import app.textfield.ValidationState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.BackToolbar
import app.screens.userinput.FirstNameChangeAdapter
import app.screens.userinput.KeyboardDoneAdapter
import app.screens.userinput.LastNameChangeAdapter
import app.screens.userinput.UserUpdateNameViewState

@Composable
internal fun UserUpdateNameScreen(
    viewModel: UpdateNameViewModel,
    modifier: Modifier,
) {
    // collectAsState subscribes to the flow, and each new state value recomposes the content with
    // it.
    UserUpdateNameContent(
        state = viewModel.state.collectAsState().value,
        modifier = modifier,
        onEvent = viewModel::onEvent,
    )
}

@Composable
internal fun UserUpdateNameContent(
    state: UserUpdateNameViewState,
    modifier: Modifier,
    onEvent: (UpdateNameEvent) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = AppColors.background)
    ) {
        BackToolbar(
            title = state.toolbarTitle,
            onBackClick = { onEvent(UpdateNameEvent.Back) },
        )
        // Only the fields scroll; the snackbar and button sit outside this column.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.bff_add_your_name),
                style = TextStyles.hint.copy(color = AppColors.textPrimary),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.bff_full_name_description),
                style = TextStyles.caption.copy(color = AppColors.textSecondary),
            )
            Spacer(modifier = Modifier.height(24.dp))
            TextField(
                value = state.firstName,
                label = stringResource(R.string.label_hint_first_name),
                onValueChange = remember(onEvent) { FirstNameChangeAdapter(onEvent) },
                modifier = Modifier.testTag("firstNameTextField"),
                validationState = if (state.firstNameInvalid) {
                    ValidationState.Invalid
                } else {
                    ValidationState.None
                },
                supportingText = if (state.firstNameInvalid) {
                    stringResource(R.string.error_message_name)
                } else {
                    null
                },
                trailingIcon = {
                    // Shown while the first name is non-empty; it clears the field.
                    if (state.firstName.isNotEmpty()) {
                        ClickableIcon(Modifier.testTag("firstNameNameTextFieldClearIcon")) { onEvent(UpdateNameEvent.FirstNameChanged("")) }
                    }
                },

                )
            Spacer(modifier = Modifier.height(8.dp))
            TextField(
                value = state.lastName,
                label = stringResource(R.string.label_hint_last_name),
                onValueChange = remember(onEvent) { LastNameChangeAdapter(onEvent) },
                modifier = Modifier.testTag("lastNameTextField"),
                validationState = if (state.lastNameInvalid) {
                    ValidationState.Invalid
                } else {
                    ValidationState.None
                },
                supportingText = if (state.lastNameInvalid) {
                    stringResource(R.string.error_message_name)
                } else {
                    null
                },
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = remember(onEvent) { KeyboardDoneAdapter(onEvent) }),
                trailingIcon = {
                    if (state.lastName.isNotEmpty()) {
                        // Like the first field's icon, clearing sends the same change event as
                        // typing, with an empty value.
                        ClickableIcon(Modifier.testTag("lastNameNameTextFieldClearIcon")) { onEvent(UpdateNameEvent.LastNameChanged("")) }
                    }
                },

                )
        }
        // Weight 1 takes all the leftover height of the outer column, pushing the snackbar and
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // consume() is called during composition; the snackbar is composed only when it yields
        // true, and null or false composes nothing.
        state.failureEvent?.consume()?.let {
            if (it) {
                SnackbarHost(
                    message = FeedbackMessage.Error(stringResource(R.string.generic_error_message)),
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
        val buttonState = ButtonState.primary(
            label = state.ctaLabel,
            enabled = state.ctaEnabled,
        )
        // Every click sends UpdateClicked; whether the button accepts clicks is set by ctaEnabled
        // in buttonState.
        Button(
            state = buttonState,
            modifier = Modifier.padding(16.dp),
            onClick = { onEvent(UpdateNameEvent.UpdateClicked) },
        )
    }
}
