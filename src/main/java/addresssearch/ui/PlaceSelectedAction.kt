package addresssearch.ui

import app.analytics.Screen
import app.location.SearchPlaceItem
import app.places.ResolvedAddressResult
import app.steplog.Destination
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Resolves the tapped suggestion, then branches: a valid address navigates on, a place-id error
 * shows a toast, a missing street number refills the field, and an out-of-area address opens the
 * address route.
 */
internal suspend inline fun AddressSearchViewModel.placeSelected(place: SearchPlaceItem) {
    val currentState = uiState
    // The loader appears only if resolving takes longer than 300 ms, and it is cancelled after
    // whichever branch runs.
    val job = showLoadingAfterDelay(delayInMs = 300)

    usabilityLogger.open(Destination.AddressValidation)

    val result =
        geocodingService.resolve(placeId = place, enteredText = currentState.value.searchTextValue)

    when (result) {
        is ResolvedAddressResult.ValidAddress -> {
            usabilityLogger.navigate(
                Destination.AddressValidation,
                extras = mapOf(
                    "isGeocoded" to result.isGeocoded,
                ),
            )

            savedState.save(result.address, "address")
            navigateTo(
                address = result.address,
                replaceFormSearchScreen = false,
                eventOrigin = "address_search",
                forceRefresh = false,
            )
        }
        is ResolvedAddressResult.PlaceIdError -> {
            usabilityLogger.navigateReplacing(
                destination = Destination.AddressValidation,
                reason = "place id= ${result.placeId}",
            )

            analytics.trackInAppMessageShown(result.placeId, "generic_error_toast")
            // Sent from its own coroutine so a suspended send does not hold back cancelling the
            // loading job.
            viewModelScope.launch { locationChannel.send(stringProvider.getText(R.string.error_generic)) }
        }
        is ResolvedAddressResult.StreetNumberMissing -> {
            analytics.trackModalDetails(
                modalType = "notfull_known_findable_address",
                searchText = result.streetName,
            )
            // Clears the suggestions and puts the street name back with a trailing space, so the
            // user can type the number straight after it.
            currentState.update {
                currentState.value.copy(
                    searchPlaceItems = persistentListOf(),
                    searchHint = HintState(
                        title = "",
                        text = stringProvider.getText(R.string.address_search_add_street_number_hint),
                    ),
                    searchTextValue = "${result.streetName} ",
                )
            }
        }
        is ResolvedAddressResult.OutOfDeliveryArea -> {
            usabilityLogger.navigate(Destination.AddressValidation)

            savedState.save(result.address, "address")
            dispatchRoute(
                route = Route.Address(
                    address = result.address,
                    eventOrigin = Screen.Address.AddressSearch,
                ),
            )
        }
    }

    cancelJob(job)
}
