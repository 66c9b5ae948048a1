/*
 * Maps a button click on an address status screen to a view model event. The event depends on
 * which status the handler was built with. Only the primary button has an effect.
 */
package app.home

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.home.HomeAddressStatus
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment

class ScreenActionHandler(
    private val screenState: HomeAddressStatus,
    private val fragment: HomeFragment
) : Function1<ButtonClickEvent, Unit> {
    override fun invoke(event: ButtonClickEvent) {
        // The trailing let makes this when an expression, so every click type and every address
        // status must be covered.
        when (event) {
            is ButtonClickEvent.PrimaryButtonClick -> when (screenState) {
                is HomeAddressStatus.ChangeAddressWarning -> {
                    // Confirms the selection of the address id carried by the warning.
                    fragment.viewModel.onEvent(ConfirmSelect(screenState.addressId))
                }

                is HomeAddressStatus.CoordinateMismatch -> {
                    fragment.viewModel.onEvent(HomeEvent2.OpenSearch)
                }

                is HomeAddressStatus.LocationNotDeliverable -> {
                    fragment.viewModel.onEvent(HomeEvent2.Dismiss)
                }

                is HomeAddressStatus.OutdoorLocationExpired -> {
                    // An expired outdoor location sends the user to the cart.
                    fragment.viewModel.onEvent(HomeEvent2.OpenCart)
                }
            }

            is ButtonClickEvent.SecondaryButtonClick -> {
            }
        }.let { }
    }
}
