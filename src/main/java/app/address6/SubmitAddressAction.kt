package app.address6

import address3.Address
import app.analytics.events.AddressConfirmedTrackEvent
import app.product.api.Outcome
import kotlinx.coroutines.flow.update

class SubmitAddressAction(
    private val viewModel: AddressViewModel,
    private val address: Address,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.withLoading(true) }

        // Tracked before saving, so this event fires even if saving or cart resolution fails.
        // Detail fields are reported only as filled or empty. hubSlug is null if the hub lookup
        // has not finished.
        viewModel.analytics.tracker.track(
            AddressConfirmedTrackEvent(
                addressDetails =
                    listOf(
                        AddressConfirmedTrackEvent.AddressDetailsItem(
                            doorBell = address.doorbell.isNotEmpty(),
                            elevatorAvailable = address.elevatorAvailable,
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

        // The cart is resolved only after a successful save.
        val isAddressSaved = viewModel.repository.saveAddress(address)
        if (!isAddressSaved) {
            viewModel.updateState(SubmitErrorStateMapper(viewModel))
            return
        }

        val response = viewModel.submitUseCase.resolveCart(address)
        // Any non-success outcome gets the same error state as a failed save.
        when (response) {
            is Outcome.Success -> {
                // Success also dismisses any earlier error dialog.
                viewModel.uiState.update { it.withLoading(false).copy(errorDialogState = null) }
            }
            else -> {
                viewModel.updateState(SubmitErrorStateMapper(viewModel))
            }
        }
    }
}
