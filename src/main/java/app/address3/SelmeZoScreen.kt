/*
 * Shows an address confirmation screen: the view model's state is collected, its address is shown
 * as one formatted line under a title, with a warning banner and two buttons below. State flows
 * down from SelmeZoScreen through AddressCard into SelmeZoContent, and every tap flows back up as
 * an AddressViewEvent through a single onEvent callback into viewModel.handleEvent. An error
 * snackbar is layered over the content only while the state carries an error message, and
 * dismissing it sends ConsumeMessage.
 */
package app.address3

import selmezo.SelmeZoViewModel
import selmezo.AddressUiState
import selmezo.AddressViewEvent
import address3.Address
import app.agecheck.TextStyles
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.SnackbarHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import app.ui2.BannerState
import selmezo.ConsumeMessage
import selmezo.OnBackPressed
import selmezo.OnEnterManuallyClicked
import selmezo.OnSaveClicked
import com.melvotec.consumer.feature.address.R
import app.ui2.banner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.button.Button
import ui.button.ButtonState

@Composable
internal fun SelmeZoScreen(
    viewModel: SelmeZoViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new emitted state recomposes AddressCard with the latest address and error.
    val state: AddressUiState by viewModel.state.collectAsStateWithLifecycle()
    AddressCard(
        state = state,
        onEvent = { viewModel.handleEvent(it) },
    )
}

@Composable
internal fun SelmeZoContent(
    address: Address,
    onEvent: (AddressViewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.confirm_address_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .testTag("selmeZoTitle"),
            style = TextStyles.emphasis,
            textAlign = TextAlign.Center
        )
        // The parts are joined verbatim with no trimming or blank checks; for example, street
        // "Main St 1", post code "12345" and city "Town" give "Main St 1, 12345 Town", while an
        // empty street would give ", 12345 Town".
        AddressText(address.streetAddress + ", " + address.postCode + " " + address.city)
        banner(BannerState.Warning(headline = null, body = stringResource(R.string.address_confirmation_disclaimer)))
        // OnSaveClicked carries the same Address instance used to build the displayed text, so the
        // saved value matches what the user saw; OnEnterManuallyClicked carries no data.
        AddressActionButtons(
            onSave = { onEvent(OnSaveClicked(address)) },
            onEnterManually = { onEvent(OnEnterManuallyClicked) }
        )
    }
}

@Composable
fun AddressText(
    text: String,
    modifier: Modifier = Modifier
) {
    Column {
        Text(
            text = stringResource(R.string.confirmed_address_will_be_displayed),
            style = TextStyles.footnote
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(8.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_location_pin_fill),
                contentDescription = "Location pin",
                modifier = Modifier.size(24.dp)
            )
            // The test tag lets UI tests find this node and check the formatted address string
            // passed in as text.
            Text(
                text = text,
                style = TextStyles.sectionTitle,
                modifier = Modifier.testTag("selmeZoAddressText")
            )
        }
    }
}

@Composable
private fun AddressCard(
    state: AddressUiState,
    onEvent: (AddressViewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Box stacks its children in order, so the snackbar, emitted after the Column, is drawn on top
    // of the placeholder and content.
    Box(modifier = modifier) {
        // The map can't draw here (app/map's AddressMapScreen stays out of the build): a plain
        // placeholder stands in its place above the content.
        Column {
            Box(modifier = Modifier.fillMaxWidth().height(240.dp).background(Color(0xFFB0BEC5)))
            SelmeZoContent(address = state.address, onEvent = onEvent)
        }
        // The let block runs only when errorMessage is non-null, so no snackbar is composed
        // otherwise; once ConsumeMessage is handled and the state changes, recomposition removes
        // it.
        state.errorMessage?.let {
            SnackbarHost(
                message = FeedbackMessage.Error(it),
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 32.dp),
                onDismiss = { onEvent(ConsumeMessage) }
            )
        }
    }
}

@Composable
private fun AddressActionButtons(
    onSave: () -> Unit,
    onEnterManually: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The primary confirm button comes first and the secondary manual-entry button sits 8dp
        // below it; both test tags are what UI tests use to click these buttons.
        Button(
            state = ButtonState.ButtonStateFactory.primary(
                label = stringResource(R.string.confirm_address_confirm_button)
            ),
            modifier = Modifier.testTag("selmeZoSaveButton"),
            onClick = onSave
        )
        Button(
            state = ButtonState.ButtonStateFactory.secondary(
                label = stringResource(R.string.confirm_address_enter_manually_button)
            ),
            modifier = Modifier.testTag("selmeZoEnterManuallyButton"),
            onClick = onEnterManually
        )
    }
}
