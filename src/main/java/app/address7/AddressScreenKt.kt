/*
 * Renders the address details form and sends each user action back as an AddressIntent.
 * AddressScreen collects the view model's UI state, wraps the form in a loading overlay and gives
 * AddressForm that state plus an intent handler built once per view model. AddressForm copies the
 * state into local saveable holders on every composition. It draws the location, type and detail
 * sections from those holders and reads them back when it builds field-change and save intents.
 * Two dialogs sit in the same Box as the form: the save error dialog, driven by the state's dialog
 * state, and CancelConfirmDialog, which asks before a location type change and maps its two
 * buttons to confirm or cancel intents.
 */
package app.address7

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import app.R
import app.address6.AddressUiStateHolder
import app.address6.AddressViewModel
import app.address6.AddressViewState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag as withTestTag
import app.layout2.LoadingOverlay
import app.ui2.ObserveDialogState as AlertDialog
import app.ui2.ButtonClickEvent as AlertDialogAction
import app.ui2.MdqState
import address.picker.addressTypeSelector
import app.address6.AddressIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ui.button.Button
import ui.button.ButtonState
import ui.button.IconButton
import ui.button.TextSize
import ui.button.CompactButtonStyle

/**
 * Everything AddressForm shows comes from state, and everything the user does leaves through
 * onEvent; the caller's modifier is applied only to the outer Box, which stacks the scrolling
 * content under the back button.
 */
@Composable
fun AddressForm(
    state: AddressViewState,
    modifier: Modifier,
    onEvent: (AddressIntent) -> Unit,
) {
    // The checkout flow adds the info banner and hides the delete button.
    val isCheckoutFlow = state.isNavigatedFromCheckout
    // Edit mode picks the edit title and, outside checkout, shows the delete button.
    val isEditMode = state.isEdit

    // Holds the selected address type shared by the type selector and the details section; its
    // SAVER lets rememberSaveable keep it across recreation, and it is built with null before the
    // assignment below sets it from state.type.
    val cartStateHolder = rememberSaveable(saver = AddressUiStateHolder.SAVER) {
        AddressUiStateHolder(null)
    }

    // Each detail field gets its own saveable holder, so the details section can write into it and
    // the intents built below can read it back in the same callback.
    val nameOnDoorState: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val entranceState: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val floorNumberState: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val otherInstructionState: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val elevatorAvailableState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

    // The form state is overwritten from the view state on every composition.
    cartStateHolder.selected.value = state.type
    // Because these writes run on every composition, a value kept only in a holder is replaced by
    // the state's value at the next recomposition; the intents below therefore send the state's
    // values plus any writes made since the last composition.
    nameOnDoorState.value = state.nameOnDoor
    entranceState.value = state.entrance
    floorNumberState.value = state.floorNumber
    otherInstructionState.value = state.otherInstructions
    elevatorAvailableState.value = state.elevatorAvailable

    // Later children draw on top of earlier ones: the dialogs come first, then the scrolling
    // column, then the back button aligned to the top start.
    Box(modifier = modifier) {
        // The save's error dialog: its button hides it.
        AlertDialog(
            dialogState = state.mdqState,
            onAction = { onEvent(AddressIntent.OnErrorDialogDismissed) },
            onDismiss = { onEvent(AddressIntent.OnErrorDialogDismissed) },
        )
        // Visible while state.showLocationTypeChangeWarning is true; both confirm and cancel only
        // send intents, so hiding it depends on the next state.
        CancelConfirmDialog(
            dismissable = state.showLocationTypeChangeWarning,
            onCancel = { onEvent(AddressIntent.OnDialogDismissed) },
            modifier = Modifier.withTestTag("addressLocationChange"),
            onConfirm = { onEvent(AddressIntent.OnDialogConfirmed) },
        )
        // imePadding comes before verticalScroll, so the keyboard shrinks the scrollable area
        // instead of covering the lower fields and the buttons.
        Column(
            modifier = Modifier
                .withTestTag("addressContent")
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState()),
        ) {
            // The title row is at least 56dp tall, which leaves room for the back button drawn
            // over its start edge.
            Box(
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 56.dp),
            ) {
                Text(
                    text = stringResource(if (isEditMode) R.string.address_details_edit_title else R.string.address_details_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .withTestTag("addressToolbar"),
                    textAlign = TextAlign.Center,
                    style = TextStyles.title,
                )
            }
            Text(
                text = stringResource(R.string.address_details_location_title),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = TextStyles.title,
            )
            // The map can't draw here (address/picker's AddressRow draws a Google map): a plain
            // placeholder above the address text; a tap asks to edit the pin.
            Column(
                modifier = Modifier
                    .withTestTag("addressEntrance")
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .clickable { onEvent(AddressIntent.OnEditPinClicked) },
            ) {
                // A fixed 120dp rounded grey block sits above the address; the clickable on the
                // parent column makes the block and the text one tap target.
                Box(modifier = Modifier.fillMaxWidth().height(120.dp).background(Color(0xFFB0BEC5), RoundedCornerShape(16.dp)))
                Text(text = state.address, modifier = Modifier.padding(top = 8.dp), style = TextStyles.body)
            }
            // The info banner with the checkout note is added only in the checkout flow.
            if (isCheckoutFlow) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        .background(AppColors.surfaceInfo, RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The content description is the literal "info", not a string resource.
                    Icon(
                        painter = painterResource(R.drawable.ic_order_info_banner),
                        contentDescription = "info",
                        tint = AppColors.iconInfo,
                    )
                    Text(
                        text = stringResource(R.string.address_details_checkout_note),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        style = TextStyles.caption,
                    )
                }
            }
            Text(
                text = stringResource(R.string.checkout_address_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .withTestTag("addressDetailsTitle"),
                style = TextStyles.title,
            )
            // A rounded secondary surface groups the type caption, the selector and the details;
            // its vertical padding is applied inside the background.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .background(AppColors.surfaceSecondary, RoundedCornerShape(16.dp))
                    .padding(vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.address_details_type_caption),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = TextStyles.caption.copy(color = AppColors.textSecondary),
                )
                // The selector shares cartStateHolder with the details section and gets onEvent
                // directly, so type picks reach the view model without passing through this form.
                addressTypeSelector(
                    modifier = Modifier.fillMaxWidth().withTestTag("addressType"),
                    state = cartStateHolder,
                    onEvent = onEvent,
                )
                // The details section appears only once a type is selected, and showing or hiding
                // it is animated.
                AnimatedVisibility(visible = cartStateHolder.selectedType != null) {
                    // The section writes the edited field's holder first, so the intent carries
                    // all four current values.
                    AddressDetailsSection(
                        addressState = cartStateHolder,
                        nameOnDoor = nameOnDoorState,
                        entrance = entranceState,
                        floorNumber = floorNumberState,
                        otherInstructions = otherInstructionState,
                        elevatorAvailable = elevatorAvailableState,
                        onValueChange = {
                            onEvent(
                                AddressIntent.OnFieldChanged(
                                    nameOnDoorState.value,
                                    entranceState.value,
                                    floorNumberState.value,
                                    otherInstructionState.value,
                                )
                            )
                        },
                    ).Content(this)
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Save is enabled when either flag is true, so state.isTypeSelected alone enables
                // it even when state.isSaveEnabled is false.
                Button(
                    state = ButtonState.primary(
                        label = stringResource(R.string.address_details_save),
                        enabled = state.isSaveEnabled || state.isTypeSelected,
                    ),
                    modifier = Modifier.withTestTag("saveAddressCta").fillMaxWidth(),
                    onClick = {
                        // The intent's type is non-null: with none selected nothing is sent.
                        cartStateHolder.selectedType?.let { type ->
                            onEvent(
                                AddressIntent.OnSaveClicked(
                                    type = type,
                                    nameOnDoor = nameOnDoorState.value,
                                    entrance = entranceState.value,
                                    floorNumber = floorNumberState.value,
                                    otherInstructions = otherInstructionState.value,
                                    isElevatorAvailable = elevatorAvailableState.value,
                                )
                            )
                        }
                    },
                )
                // Delete appears only in edit mode outside checkout; for example, editing an
                // address reached from checkout shows only the save button.
                if (isEditMode && !isCheckoutFlow) {
                    Button(
                        state = ButtonState(
                            label = stringResource(R.string.address_details_delete),
                            type = CompactButtonStyle.Tonal,
                            size = TextSize.FULL_WIDTH,
                            isEnabled = state.isDeleteEnabled,
                        ),
                        modifier = Modifier.withTestTag("deleteAddressCta").fillMaxWidth(),
                        onClick = { onEvent(AddressIntent.OnDeleteClicked) },
                    )
                    // When delete is disabled, the disabled-delete text is shown as a footnote
                    // under the button.
                    if (!state.isDeleteEnabled) {
                        Text(
                            text = stringResource(R.string.address_details_delete_disabled),
                            style = TextStyles.footnote,
                        )
                    }
                }
            }
        }
        // Drawn last in the Box, so it sits above the scrolling column; it is not inside the
        // scroll, so it stays put while the content scrolls.
        IconButton(
            iconRes = R.drawable.ic_go_back,
            modifier = Modifier.align(Alignment.TopStart).padding(start = 8.dp, top = 4.dp),
            contentDescription = "back",
            tint = AppColors.iconPrimary,
            contentPadding = PaddingValues(4.dp),
            onClick = { onEvent(AddressIntent.OnBackClicked) },
        )
    }
}

/**
 * Entry point that connects the view model to AddressForm.
 */
@Composable
fun AddressScreen(
    viewModel: AddressViewModel,
    modifier: Modifier,
) {
    // collectAsState recomposes this function on each new uiState value, and .value reads the
    // current one.
    val state = viewModel.uiState.collectAsState().value
    // The intent handler is kept for as long as the view model stays the same.
    val onEvent = remember(viewModel) { LocationEventHandler(viewModel) }

    // state.isLoading decides whether LoadingOverlay shows loading, and the form receives the full
    // state either way.
    LoadingOverlay(
        isLoading = state.isLoading,
        modifier = modifier,
    ) {
        // The form gets an empty Modifier because the caller's modifier is already applied to the
        // overlay.
        AddressForm(state = state, modifier = Modifier, onEvent = onEvent)
    }
}

/**
 * Wraps the shared alert dialog as a two-button confirmation; dismissable sets the dialog's
 * visibility, not whether it can be dismissed.
 */
@Composable
fun CancelConfirmDialog(
    dismissable: Boolean,
    onCancel: () -> Unit,
    modifier: Modifier,
    onConfirm: () -> Unit,
) {
    // The secondary button carries the confirm label and the primary button the cancel label, so
    // onAction treats only SecondaryButtonClick as confirmation; any other action, including the
    // primary button, and a dismiss both call onCancel.
    AlertDialog(
        dialogState = MdqState(
            isVisible = dismissable,
            title = stringResource(R.string.address_details_type_change_title),
            message = stringResource(R.string.address_details_type_change_message),
            secondaryButtonText = stringResource(R.string.address_details_type_change_confirm),
            style = MdqState.Style.Destructive,
            iconRes = null,
            primaryButtonText = stringResource(R.string.address_details_type_change_cancel),
        ),
        onAction = { action ->
            if (action is AlertDialogAction.SecondaryButtonClick) onConfirm() else onCancel()
        },
        modifier = modifier,
        onDismiss = onCancel,
    )
}
