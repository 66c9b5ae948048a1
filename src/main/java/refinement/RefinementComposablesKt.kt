/*
 * Draws the address refinement screen in Compose from a snapshot of view state, and reports user
 * input upward through a single onEvent callback. RefinementScreen collects the view model's state
 * flow and passes each value to RefinementBody. RefinementBody layers a loading blocker, a
 * placeholder header, the content for the current state and an optional error banner.
 * RefinementStateContent picks one of three views: the waitlist confirmation, the waitlist sign-up
 * form or the address and comment form. No function here changes the view state itself; clicks and
 * comment edits become AddressRefinementAction values, while the waitlist text stays local until
 * the join button sends it.
 */
package refinement

import app.map.CommentField
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import com.melvotec.consumer.feature.address.R
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction
import app.ui2.banner as BannerMessage
import app.ui2.BannerState
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import androidx.compose.foundation.clickable
import app.layout2.LoadingOverlay
import app.compose.foundation.testTag as withTestTag
import app.agecheck.AppColors
import app.agecheck.TextStyles
import address.refinement.presentation.AddressRefinementViewState
import address.refinement.presentation.RouteViewModel

/**
 * Renders the view model's current state; the state flow starts at AddressRefinementViewState.DEFAULT.
 */
@Composable
fun RefinementScreen(viewModel: RouteViewModel, onEvent: (AddressRefinementAction) -> Unit) =
    RefinementBody(viewModel.uiState.collectAsState().value, onEvent)

/**
 * LoadingOverlay wraps both the map and the banner, so `isUiBlocked` covers the whole screen.
 */
@Composable
fun RefinementBody(
    state: AddressRefinementViewState,
    onEvent: (AddressRefinementAction) -> Unit,
    modifier: Modifier = Modifier
) = LoadingOverlay(state.isUiBlocked) {
    // Box stacks its children in order, so the banner declared after the Column draws over the
    // placeholder and content instead of pushing them down.
    Box(Modifier.fillMaxSize()) {
        // The map can't draw here: a plain placeholder stands in its place above the refinement
        // content, and its back button sends BackPressed.
        Column(Modifier.fillMaxSize()) {
            // The fixed 240dp height means the refinement content always starts 240dp from the
            // top, whatever the state.
            Box(Modifier.fillMaxWidth().height(240.dp).background(Color(0xFFB0BEC5))) {
                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier.padding(16.dp).clickable { onEvent(AddressRefinementAction.BackPressed) },
                    style = TextStyles.body,
                )
            }
            // This 16dp padding insets every state's content the same way, since
            // RefinementStateContent adds no outer padding of its own.
            Box(Modifier.padding(16.dp)) { RefinementStateContent(state = state, onEvent = onEvent) }
        }
        // isNotBlank hides the banner for empty or whitespace-only text, so emitting a blank
        // snackbarText removes it.
        if (state.snackbarText.isNotBlank()) {
            // Keeps the banner below the info view at the top of the map
            val top = 8.dp
            // The 16dp start and end padding lines the banner up with the 16dp content inset below
            // it.
            BannerMessage(
                BannerState.Error(null, state.snackbarText),
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 16.dp, top = top, end = 16.dp)
            )
        }
    }
}

/**
 * Shows exactly one content block per state, and the branch order matters: a state with both
 * showWaitListConfirmation and isOutOfDeliveryArea set shows the confirmation, not the sign-up
 * form.
 */
@Composable
fun RefinementStateContent(state: AddressRefinementViewState, onEvent: (AddressRefinementAction) -> Unit) = when {
    state.showWaitListConfirmation -> WaitListConfirmation(onEvent = onEvent)
    state.isOutOfDeliveryArea -> WaitListScreen(onEvent = onEvent)
    else -> showInfoRow(state.streetAddress, state.comment, state.isConfirmButtonEnabled, onEvent)
}

/**
 * The confirmation after joining the waitlist; its button sends CheckOutAppClick.
 */
@Composable
fun WaitListConfirmation(modifier: Modifier = Modifier, onEvent: (AddressRefinementAction) -> Unit) = EmptyView(
    state = HeaderModel.Static(
        headlineResId = R.string.join_wait_list_success_title,
        bodyResId = R.string.join_wait_list_success_description,
        primaryButtonLabelResId = R.string.join_wait_list_check_out_app
    ),
    modifier = modifier,
    onPrimaryClick = { onEvent(AddressRefinementAction.CheckOutAppClick) }
)

/**
 * Shows the street address read-only beside an edit icon, then the comment section with the
 * confirm button; the address row sends no action of its own.
 */
@Composable
fun showInfoRow(
    address: String,
    comment: String,
    confirmEnabled: Boolean,
    onEvent: (AddressRefinementAction) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    Text(
        text = stringResource(R.string.address_refinement_address_title),
        color = AppColors.textPrimary,
        style = TextStyles.footnote,
    )
    // With a fixed 54dp height and the address weighted to 1f, the text takes whatever width the
    // icon leaves, so a long address stays inside the row and never pushes the icon off.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = address,
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            color = AppColors.textPrimary,
            style = TextStyles.body,
        )
        // A null contentDescription marks the icon as decorative for accessibility services, and
        // the tint recolours it with AppColors.icon.
        Image(
            painter = painterResource(R.drawable.ic_address_refinement_edit),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(AppColors.icon)
        )
    }
    // The top padding adds to the column's 16dp spacing, so the comment section sits 24dp (16 + 8)
    // below the address row.
    ConfirmAddressCheckbox(confirmEnabled, comment, onEvent, Modifier.padding(top = 8.dp))
}

/**
 * Collects a text entry and lets the user join the waitlist, open the privacy notice or decline.
 */
@Composable
fun WaitListScreen(modifier: Modifier = Modifier, onEvent: (AddressRefinementAction) -> Unit) {
    // The typed text lives only in this composable's remembered state, not in the view state, so
    // it resets to empty whenever the form leaves composition, for example when the screen
    // switches to the confirmation.
    var comment by remember { mutableStateOf("") }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.join_wait_list_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = AppColors.textPrimary,
            style = TextStyles.title,
        )
        Text(
            text = stringResource(R.string.join_wait_list_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = AppColors.textPrimary,
            style = TextStyles.body,
        )
        // Tagged "email" for UI tests; each keystroke replaces the local comment, which recomposes
        // the form and re-evaluates the join button's enabled flag.
        OutlinedTextField(
            value = comment,
            onValueChange = { comment = it },
            modifier = Modifier.withTestTag("email").fillMaxWidth(),
            textStyle = TextStyles.body,
            placeholder = { Text(text = stringResource(R.string.email_placeholder)) },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
        )
        // The whole notice is one click target that sends PrivacyPolicyClick.
        Text(
            text = stringResource(R.string.join_wait_list_privacy_notice),
            modifier = Modifier.fillMaxWidth().clickable { onEvent(AddressRefinementAction.PrivacyPolicyClick) },
            color = AppColors.textPrimary,
            style = TextStyles.caption,
        )
        // The inner column spaces the two buttons 8dp apart, tighter than the 16dp between the
        // form's other parts.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Enabled only for non-blank text: "" or "   " keeps it disabled, while " a " enables
            // it and is sent untrimmed in JoinWaitListClick.
            Button(
                ButtonState.primary(
                    stringResource(R.string.join_wait_list_button),
                    enabled = comment.isNotBlank()
                ),
                Modifier.withTestTag("joinWaitList").fillMaxWidth()
            ) { onEvent(AddressRefinementAction.JoinWaitListClick(comment)) }
            // Always enabled, and sends NotNow with no data.
            Button(
                ButtonState.secondary(stringResource(R.string.join_wait_list_not_now)),
                Modifier.withTestTag("notNow").fillMaxWidth()
            ) { onEvent(AddressRefinementAction.NotNow) }
        }
    }
}

/**
 * Unlike the waitlist form, the comment here is hoisted. The field shows the comment from the view
 * state, and an edit only sends CommentChanged, so new text appears on screen once the view model
 * emits a state that contains it.
 */
@Composable
fun ConfirmAddressCheckbox(
    confirmEnabled: Boolean,
    comment: String,
    onEvent: (AddressRefinementAction) -> Unit,
    modifier: Modifier
) {
    Column(modifier) {
        Text(
            text = stringResource(R.string.address_refinement_comment_title),
            color = AppColors.textPrimary,
            style = TextStyles.footnote,
        )
        Spacer(modifier = Modifier.height(12.dp))
        CommentField(comment) { onEvent(AddressRefinementAction.CommentChanged(it)) }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.address_refinement_comment_hint),
            color = AppColors.textPrimary,
            style = TextStyles.caption,
        )
        // The 40dp gap sets the confirm button apart from the hint text above it.
        Spacer(modifier = Modifier.height(40.dp))
        // The enabled flag comes from isConfirmButtonEnabled through showInfoRow. The click sends
        // ConfirmAddressClick with no arguments, so the comment reaches the view model only
        // through CommentChanged.
        Button(
            ButtonState.primary(stringResource(R.string.address_refinement_confirm_button), enabled = confirmEnabled),
            Modifier.withTestTag("confirmAddress").fillMaxWidth()
        ) { onEvent(AddressRefinementAction.ConfirmAddressClick) }
    }
}
