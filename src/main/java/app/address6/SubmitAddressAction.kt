/*
 * Confirms the address passed to the constructor rather than the view model's own copy. It shows
 * loading, tracks a confirmation, saves the address and then resolves the cart. A failed save or
 * any non-success cart outcome hands the state to AddressStateMapper2. Success clears loading,
 * resets mdqState and routes back or home.
 */
package app.address6

import address3.Address
import app.analytics.events.AddressConfirmedTrackEvent
import app.product.api.Outcome
import app.ui2.MdqState
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.update

class SubmitAddressAction(
    private val viewModel: AddressViewModel,
    private val address: Address,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.withLoading(true) }

        // The event is tracked before saving, so it is sent even when the save or cart step fails.
        // The details record only whether each field is filled in, never its text.
        viewModel.analytics.tracker.track(
            AddressConfirmedTrackEvent(
                addressDetails =
                    listOf(
                        AddressConfirmedTrackEvent.AddressDetailsItem(
                            doorBell = address.nameOnDoorbell.isNotEmpty(),
                            elevatorAvailable = address.isElevatorAvailable,
                            entrance = address.entrance.isNotEmpty(),
                            floorNumber = address.floorNumber.isNotEmpty(),
                            locationType = address.buildingType?.value,
                            otherInstructions = address.comment.isNotEmpty(),
                        ),
                    ),
                deliveryLat = address.coordinate.latitude,
                deliveryLng = address.coordinate.longitude,
                eventOrigin = viewModel.eventOrigin,
                hubSlug = viewModel.resolvedSource,
                screenName = viewModel.flowName,
            ),
        )

        val isAddressSaved = viewModel.repository.saveAddress(address)
        if (!isAddressSaved) {
            viewModel.updateState(AddressStateMapper2(viewModel))
            // Returning here skips cart resolution for an address that was not stored.
            return
        }

        val response = viewModel.submitUseCase.resolveCart(address)
        when (response) {
            is Outcome.Success -> {
                // A fresh MdqState replaces whatever an earlier attempt left behind.
                viewModel.uiState.update { it.withLoading(false).copy(mdqState = MdqState()) }
                // The saved address goes on as the activity's routes name it: back to the checkout
                // that opened the form, else the tab shell afresh.
                viewModel.events.send(if (viewModel.eventOrigin == "checkout") Route.Back else Route.Home())
            }
            else -> {
                viewModel.updateState(AddressStateMapper2(viewModel))
            }
        }
    }
}
