/*
 * Draws the phone-number entry screen, made of a country code box, a number field, an error
 * snackbar and the WhatsApp and SMS send buttons. PhoneNumberScreen collects the view model's
 * state flow and passes each ViewState down, with the view model's onEvent as the single callback.
 * Child composables turn user actions into ViewEvent objects such as CountryCodeClicked,
 * PhoneNumberChanged and SendCodeButtonClicked. The whole form sits under a loading overlay driven
 * by isLoading. Button enablement comes from isButtonsEnabled and smsOptionEnabled.
 */
package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.CountryFlag
import app.agecheck.TextStyles
import app.compose.foundation.clickable
import app.compose.foundation.testTag
import app.country.model.Country
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.Snackbar
import app.layout2.LoadingOverlay
import app.textfield.TextField
import app.textfield.DefaultTextFieldStyle
import ui.button.Button
import ui.button.ButtonState
import ui.button.WhatsappStyle

/**
 * Shows the selected country's flag, dialing code and a down chevron in a bordered box 54dp tall.
 * With a null country both codes become empty strings, so the label reads just "+".
 */
@Composable
private fun CountryCodeField(country: Country?, modifier: Modifier = Modifier) {
    val countryCode = country?.countryCode.orEmpty()
    val dialingCode = country?.dialingCode.orEmpty()
    Box(
        modifier
            .height(54.dp)
            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
            .padding(12.dp)
            .testTag("countryCodeBox"),
    ) {
        Row(
            Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CountryFlag(countryCode, size = 24.dp)
            Spacer(Modifier.width(6.dp))
            Text(
                text = "+$dialingCode",
                style = TextStyles.body.copy(color = AppColors.textPrimary),
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.chevron_down_small),
                contentDescription = "arrow down"
            )
        }
    }
}

/**
 * When smsOptionEnabled is false, shows a note that SMS is unsupported above the buttons. Each
 * button sends SendCodeButtonClicked with its channel name, "whatsapp" or "sms".
 */
@Composable
private fun ConfirmationSection(
    viewState: ViewState,
    onEvent: (ViewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        if (!viewState.smsOptionEnabled) {
            Text(
                text = stringResource(R.string.otp_verify_not_sms_supported_error),
                style = TextStyles.caption.copy(color = AppColors.textSecondary)
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        Button(
            ButtonState(
                label = stringResource(R.string.otp_whatsapp_cta),
                type = WhatsappStyle,
                isEnabled = viewState.isButtonsEnabled,
                iconRes = R.drawable.whatsapp_logo,
            ),
            onClick = {
                onEvent(SendCodeButtonClicked("whatsapp"))
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The SMS button needs both flags to be true. For example, with smsOptionEnabled false it
        // stays disabled even when isButtonsEnabled is true, whereas the WhatsApp button checks
        // only isButtonsEnabled.
        Button(
            ButtonState.secondary(
                label = stringResource(R.string.otp_sms_cta),
                enabled = viewState.smsOptionEnabled && viewState.isButtonsEnabled,
            ),
            onClick = {
                onEvent(SendCodeButtonClicked("sms"))
            }
        )
    }
}

/**
 * Stacks the input row, the error snackbar and the buttons in that order inside the overlay. The
 * one callback forwards every ViewEvent unchanged.
 */
@Composable
private fun PhoneNumberFormContent(
    viewState: ViewState,
    onPhoneNumberChanged: (ViewEvent) -> Unit,
) {
    LoadingOverlay(viewState.isLoading, Modifier) {
        Column {
            // The lambda passed as ScreenContent's onBack sends CountryCodeClicked, so tapping the
            // country box emits that event rather than navigating back.
            ScreenContent(
                viewState,
                { onPhoneNumberChanged(CountryCodeClicked) },
                onPhoneNumberChanged,
            )
            ErrorMessage(viewState, Modifier)
            ConfirmationSection(viewState, onPhoneNumberChanged)
        }
    }
}

@Composable
private fun ScreenContent(
    viewState: ViewState,
    onBack: () -> Unit,
    onPhoneNumberChanged: (ViewEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        CountryCodeField(
            viewState.country,
            Modifier.clickable(
                onClick = onBack
            ),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // remember keeps the same FocusRequester across recompositions, so the effect below
        // focuses the field this requester is attached to.
        val deferredFocusHandle = remember { FocusRequester() }
        TextField(
            value = viewState.phoneNumber,
            label = stringResource(R.string.phone),
            onValueChange = {
                onPhoneNumberChanged(PhoneNumberChanged(it))
            },
            modifier = Modifier.focusRequester(deferredFocusHandle),
            singleLine = true,
            keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(keyboardType = KeyboardType.Number),
            trailingIcon = {
                if (viewState.phoneNumber.isNotEmpty()) {
                    // The clear icon appears only while the number is non-empty. Tapping it emits
                    // PhoneNumberChanged with an empty string, so clearing takes the same event
                    // path as typing.
                    IconButton(onClick = { onPhoneNumberChanged(PhoneNumberChanged("")) }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
        )
        // Focus the phone number field once the screen is shown
        LaunchedEffect(Unit) {
            deferredFocusHandle.requestFocus()
        }
    }
}

/**
 * Collecting the StateFlow as Compose state makes every new ViewState recompose the form.
 */
@Composable
internal fun PhoneNumberScreen(
    viewModel: PhoneVerificationViewModel,
    modifier: Modifier = Modifier,
) {
    val viewState by viewModel.state.collectAsState()
    PhoneNumberFormContent(
        viewState,
        viewModel::onEvent,
    )
}

/**
 * Shows an error snackbar only when showError is non-null and its consume() call during
 * composition returns a non-null message; otherwise nothing is drawn.
 */
@Composable
private fun ErrorMessage(viewState: ViewState, modifier: Modifier = Modifier) {
    viewState.showError?.consume()?.let {
        Snackbar(
            message = FeedbackMessage.Error(it),
            modifier = modifier,
        )
    }
}
