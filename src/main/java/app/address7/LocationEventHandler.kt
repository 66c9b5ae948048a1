/*
 * Turns each AddressIntent from the address form into work on the view model: navigation, message,
 * submit and save actions launched in viewModelScope, analytics events for the type-change dialog,
 * and direct edits to the shared uiState. Each state edit reads a snapshot and retries
 * compareAndSet until no other write came in between, so no concurrent update is lost. Changing
 * the location type once details are filled in takes two steps: OnTypeClicked parks the type in
 * pendingAction and shows a warning, and OnDialogConfirmed or OnDialogDismissed then settles it.
 */
package app.address7

import androidx.lifecycle.viewModelScope
import app.address6.AddressIntent
import app.address6.AddressViewModel
import app.address6.FieldsUpdater
import app.address6.NavigateBackAction
import app.address6.NavigateUpAction
import app.address6.SaveAddressAction
import app.address6.ShowMessageAction
import app.address6.SubmitAddressAction
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.ui2.MdqState
import kotlinx.coroutines.launch

class LocationEventHandler(
    val viewModel: AddressViewModel,
) : Function1<AddressIntent, Unit> {
    override fun invoke(intent: AddressIntent) {
        val analytics = viewModel.analytics
        val state = viewModel.uiState
        when (intent) {
            AddressIntent.OnBackClicked -> {
                // Actions run in viewModelScope, so they are cancelled together with the view
                // model.
                viewModel.viewModelScope.launch { NavigateBackAction(viewModel)() }
            }

            is AddressIntent.OnTypeClicked -> {
                // Switching the type while any field is filled in asks for confirmation first.
                if (state.value.type != null &&
                    state.value.let {
                        // One non-empty field is enough; for example, a type that is already set
                        // plus floorNumber "2" leads to the confirmation path.
                        it.nameOnDoor.isNotEmpty() ||
                            it.entrance.isNotEmpty() ||
                            it.floorNumber.isNotEmpty() ||
                            it.otherInstructions.isNotEmpty()
                    }
                ) {
                    // Clicking the type that is already selected changes nothing; only a different
                    // type raises the warning.
                    if (state.value.type != intent.type) {
                        analytics.tracker.track(
                            SectionViewedTrackEvent(
                                componentName = "location_type_change_modal",
                                screenName = viewModel.flowName,
                            ),
                        )
                        // Retries until the warning flag is set on a snapshot that nothing else
                        // changed in the meantime.
                        while (true) {
                            val oldValue = state.value
                            if (state.compareAndSet(oldValue, oldValue.copy(showLocationTypeChangeWarning = true))) {
                                break
                            }
                        }
                        // The requested type is only stored here and is applied when the dialog is
                        // confirmed.
                        viewModel.pendingAction = intent.type
                        return
                    }
                    return
                } else {
                    // With no type chosen yet, or with all four fields empty, the type is applied
                    // at once and no dialog is shown, as on the first selection.
                    while (true) {
                        val oldValue = state.value
                        if (state.compareAndSet(oldValue, oldValue.copy(type = intent.type, isTypeSelected = true))) {
                            return
                        }
                    }
                }
            }

            is AddressIntent.OnFieldChanged -> {
                // Every change carries all four text values, which are handed to updateState
                // together through FieldsUpdater.
                viewModel.updateState(
                    FieldsUpdater(
                        nameOnDoor = intent.nameOnDoor,
                        entrance = intent.entrance,
                        floorNumber = intent.floorNumber,
                        otherInstructions = intent.otherInstructions,
                    ),
                )
            }

            AddressIntent.OnEditPinClicked -> {
                viewModel.viewModelScope.launch { ShowMessageAction(viewModel)() }
            }

            is AddressIntent.OnSaveClicked -> {
                viewModel.viewModelScope.launch {
                    // The submitted address is a copy of the view model's address, overlaid with
                    // the form values taken from the intent rather than from uiState;
                    // intent.type.type supplies buildingType.
                    SubmitAddressAction(
                        viewModel,
                        viewModel.address.copy(
                            buildingType = intent.type.type,
                            nameOnDoorbell = intent.nameOnDoor,
                            floorNumber = intent.floorNumber,
                            comment = intent.otherInstructions,
                            entrance = intent.entrance,
                            isElevatorAvailable = intent.isElevatorAvailable,
                        ),
                    )()
                }
            }

            AddressIntent.OnDeleteClicked -> {
                // For a default address the click does nothing.
                if (!viewModel.address.isDefault) {
                    viewModel.viewModelScope.launch { SaveAddressAction(viewModel)() }
                }
            }

            AddressIntent.OnDialogConfirmed -> {
                // Confirm and dismiss both record a click on the type-change modal and differ only
                // in componentContent.
                analytics.tracker.track(
                    ClickTrackEvent(
                        componentContent = "proceed_button",
                        componentName = "location_type_change_modal",
                        screenName = viewModel.flowName,
                    ),
                )
                // With no pending type nothing is written, so the warning stays visible.
                viewModel.pendingAction?.let { pendingAction ->
                    while (true) {
                        val oldValue = state.value
                        // Confirming applies the parked type, hides the warning, and empties the
                        // four text fields together with hasNonEmptyFields.
                        if (
                            state.compareAndSet(
                                expect = oldValue,
                                update =
                                    oldValue.copy(
                                        type = pendingAction,
                                        showLocationTypeChangeWarning = false,
                                        nameOnDoor = "",
                                        entrance = "",
                                        floorNumber = "",
                                        otherInstructions = "",
                                        hasNonEmptyFields = false,
                                    ),
                            )
                        ) {
                            break
                        }
                    }
                }
            }

            AddressIntent.OnDialogDismissed -> {
                analytics.tracker.track(
                    ClickTrackEvent(
                        componentContent = "back_button",
                        componentName = "location_type_change_modal",
                        screenName = viewModel.flowName,
                    ),
                )
                // Dismissing only hides the warning; the current type and field values stay as
                // they were.
                while (true) {
                    val oldValue = state.value
                    if (state.compareAndSet(oldValue, oldValue.copy(showLocationTypeChangeWarning = false))) {
                        break
                    }
                }
                return
            }

            AddressIntent.OnCloseAddress -> {
                viewModel.viewModelScope.launch { NavigateUpAction(viewModel)() }
            }

            AddressIntent.OnErrorDialogDismissed -> {
                while (true) {
                    val oldValue = state.value
                    // The error dialog is hidden by replacing mdqState with a new MdqState whose
                    // isVisible is false.
                    if (state.compareAndSet(oldValue, oldValue.copy(mdqState = MdqState(isVisible = false)))) {
                        break
                    }
                }
                return
            }
        }
    }
}
