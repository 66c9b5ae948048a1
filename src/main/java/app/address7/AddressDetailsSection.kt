/*
 * Renders the address-details form, showing only the fields that fit the address type held by
 * addressState. Edits are written straight into MutableState objects owned by the caller. After
 * storing its new value, each text field sends all four text values, joined by newlines, through
 * onValueChange. The callback therefore receives the whole details text, not just the field that
 * changed. The elevator switch only updates its own state. Content takes an
 * AnimatedVisibilityScope that its body does not use.
 */
package app.address7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.R
import app.address6.AddressTypeOption
import app.address6.AddressUiStateHolder
import app.compose.foundation.testTag
import app.agecheck.AppColors
import androidx.compose.material.Switch
import app.agecheck.TextStyles
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField

/**
 * The caller owns every MutableState passed in. This class only reads and writes them, so the
 * values last as long as the caller holds them.
 */
class AddressDetailsSection(
    private val addressState: AddressUiStateHolder,
    private val nameOnDoor: MutableState<String>,
    private val entrance: MutableState<String>,
    private val floorNumber: MutableState<String>,
    private val otherInstructions: MutableState<String>,
    private val elevatorAvailable: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        // A new requester is created on each composition and attached to every field below.
        val focusRequester = FocusRequester()
        // This is null when no software keyboard controller is available, which is why onDone uses
        // a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The type is read once per composition, and every visibility check below uses this value.
        val type = addressState.selectedType

        Column(
            modifier = Modifier.testTag("addressDetails").fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The name-on-door field appears only for Apartment, House and Office. For any other
            // type it is hidden, but its stored value still goes into the joined text.
            if (type is AddressTypeOption.Apartment || type is AddressTypeOption.House || type is AddressTypeOption.Office) {
                // The parts are joined in a fixed order: name, entrance, floor, instructions. For
                // example, name "Lee", entrance "B", an empty floor and instructions "Ring twice"
                // give "Lee\nB\n\nRing twice". An empty value still keeps its separator, so each
                // part stays in its place.
                TextField(
                    value = nameOnDoor.value,
                    onValueChange = {
                        nameOnDoor.value = it
                        onValueChange(
                            listOf(nameOnDoor.value, entrance.value, floorNumber.value, otherInstructions.value)
                                .joinToString("\n")
                        )
                    },
                    label = stringResource(R.string.name_on_door),
                    modifier = Modifier.testTag("addressDetailsNameOnDoor").fillMaxWidth()
                        .focusRequester(focusRequester)
                )
            }
            // This uses the same three types as the name field. The row places entrance and, for
            // some types, floor side by side with equal weight.
            if (type is AddressTypeOption.Apartment || type is AddressTypeOption.House || type is AddressTypeOption.Office) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    TextField(
                        value = entrance.value,
                        onValueChange = {
                            entrance.value = it
                            onValueChange(
                                listOf(nameOnDoor.value, entrance.value, floorNumber.value, otherInstructions.value)
                                    .joinToString("\n")
                            )
                        },
                        label = stringResource(R.string.entrance),
                        modifier = Modifier.testTag("addressDetailsEntrance").weight(1f)
                            .focusRequester(focusRequester)
                    )
                    // House leaves out the floor field, so the entrance field fills the row on its
                    // own. floorNumber.value still goes into the joined text unchanged.
                    if (type is AddressTypeOption.Apartment || type is AddressTypeOption.Office) {
                        TextField(
                            value = floorNumber.value,
                            onValueChange = {
                                floorNumber.value = it
                                onValueChange(
                                    listOf(nameOnDoor.value, entrance.value, floorNumber.value, otherInstructions.value)
                                        .joinToString("\n")
                                )
                            },
                            label = stringResource(R.string.floor_number),
                            modifier = Modifier.testTag("addressDetailsFloorNumber").weight(1f)
                                .focusRequester(focusRequester)
                        )
                    }
                }
            }

            // This field is shown for every type. Its Done action hides the keyboard rather than
            // moving focus to another field.
            TextField(
                value = otherInstructions.value,
                onValueChange = {
                    otherInstructions.value = it
                    onValueChange(
                        listOf(nameOnDoor.value, entrance.value, floorNumber.value, otherInstructions.value)
                            .joinToString("\n")
                    )
                },
                label = stringResource(R.string.other_instructions),
                height = 116f,
                keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                modifier = Modifier.testTag("addressDetailsOtherInstructions").fillMaxWidth()
                    .focusRequester(focusRequester)
            )
            // The elevator row appears only for Apartment and Office, the same types that show the
            // floor field.
            if (type is AddressTypeOption.Apartment || type is AddressTypeOption.Office) {
                Row(
                    modifier = Modifier.testTag("addressDetailsElevatorAvailable").fillMaxWidth()
                        .height(56.dp).padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.elevator_in_the_entrance),
                        modifier = Modifier.weight(1f),
                        style = TextStyles.body.copy(color = AppColors.textPrimary)
                    )
                    // Toggling the switch writes only elevatorAvailable. It does not call
                    // onValueChange, so the elevator choice is never part of the joined text.
                    Switch(checked = elevatorAvailable.value, onCheckedChange = { elevatorAvailable.value = it })
                }
            }
        }
    }
}
