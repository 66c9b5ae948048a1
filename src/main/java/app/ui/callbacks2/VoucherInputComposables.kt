/*
 * Renders the voucher code entry: an email verification notice shown only while input is disabled,
 * a title, a text field and an apply button. The typed code lives in a saveable local copy that is
 * seeded once from state.code. Each edit updates that copy and is also forwarded through
 * onValueChange, and the apply button hands the local copy to onApplyClick. Whether applying is
 * allowed is worked out again on each recomposition from the state and the local code. While
 * state.isApplying is true, applyButton keeps its primary color and swaps the check icon for a
 * spinner.
 */
package app.ui.callbacks2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField
import app.textfield.ValidationState

@Composable
fun voucherInput(
    state: VoucherInputState,
    contentPadding: PaddingValues,
    onApplyClick: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onVerifyEmailClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable has no keys, so later changes to state.code do not replace what the user
    // typed; the value also survives configuration changes.
    var localCode by rememberSaveable { mutableStateOf(state.code) }

    val isCodeAvailable = state.successMessage.isNotEmpty()

    // A success or an error message blocks applying again
    val hasError = state.successMessage.isNotEmpty() || state.errorMessage.isNotEmpty()

    // All four must hold. For example, with isEnabled true and localCode "  ", isNotBlank fails
    // and the button stays disabled. A message keeps it disabled until the caller clears both
    // messages in the state.
    val isApplyEnabled = state.isEnabled
            && localCode.isNotBlank()
            && !state.isApplying
            && !hasError

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    var requestFocus by remember { mutableStateOf(false) }
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier.padding(contentPadding),
    ) {
        // The 16dp spacer appears whenever input is disabled, even while the animated notice
        // itself is hidden.
        if (!state.isEnabled) {
            AnimatedVisibility(visible = state.emailVerificationWarningVisible) {
                Text(
                    text = stringResource(R.string.apply_voucher_verify_required),
                    modifier = Modifier.clickable(onClick = onVerifyEmailClick),
                    style = TextStyles.footnote,
                )
            }
            Spacer(Modifier.height(16.dp))
        }

        voucherInputTitle()

        // Min intrinsic height sizes the row to the taller of the field's and the 56dp button's
        // minimum heights.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
        ) {
            // Only errorMessage marks the field invalid; a success message leaves it neutral.
            val fieldValidation = when {
                state.errorMessage.isNotEmpty() -> ValidationState.Invalid
                else -> ValidationState.None
            }
            // The field shows localCode rather than state.code, so the local copy must be updated
            // before the change is reported.
            TextField(
                value = localCode,
                label = stringResource(R.string.voucher_input_label),
                onValueChange = {
                    localCode = it
                    onValueChange(it)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                validationState = fieldValidation,
                supportingText = state.errorMessage.takeIf { it.isNotEmpty() },
                singleLine = true,
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Done,
                ),
                trailingIcon = {
                    if (localCode.isNotEmpty()) {
                        // Shown only while there is text. It empties both the local copy and the
                        // caller's value, then drops focus to close the keyboard.
                        IconButton(
                            onClick = {
                                localCode = ""
                                onValueChange("")
                                focusManager.clearFocus()
                            },
                        ) {
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null)
                },
            )

            // Focus is cleared before the local code is sent, so the keyboard closes on apply.
            applyButton(
                applyEnabled = isApplyEnabled,
                highlighted = state.isApplying,
                onApplyClick = {
                    focusManager.clearFocus()
                    onApplyClick(localCode)
                },
            )
        }
    }
}

@Composable
fun voucherInputTitle() {
    Text(
        text = stringResource(R.string.voucher_input_title),
        modifier = Modifier.padding(bottom = 14.dp),
        style = TextStyles.footnote,
    )
}

/**
 * While highlighted, isApplyEnabled is false because isApplying is set. Using the primary color as
 * the disabled color keeps the button looking active while it shows progress. animateContentSize
 * animates the width change when the content swaps.
 */
@Composable
fun applyButton(
    applyEnabled: Boolean,
    highlighted: Boolean,
    onApplyClick: () -> Unit,
) = Button(
    onClick = onApplyClick,
    modifier = Modifier
        .height(56.dp)
        .widthIn(min = 70.dp)
        .animateContentSize(),
    enabled = applyEnabled,
    shape = RoundedCornerShape(16.dp),
    colors = ButtonDefaults.buttonColors(
        containerColor = AppColors.primaryButton,
        disabledContainerColor = if (highlighted) AppColors.primaryButton else AppColors.disabledButton,
    ),
    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
) {
    if (highlighted) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Icon(imageVector = Icons.Filled.Check, contentDescription = stringResource(R.string.res_apply1))
    }
}
