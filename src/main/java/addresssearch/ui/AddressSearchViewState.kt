/*
 * Holds an immutable snapshot of the address search screen. It covers the loading flag, place
 * results, hint, location row, outdoor delivery row, typed text and alert dialog state.
 */
package addresssearch.ui

import app.location.SearchPlaceItem
import app.ui2.MdqState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal data class AddressSearchViewState(
    val isLoading: Boolean = false,
    val searchPlaceItems: ImmutableList<SearchPlaceItem>,
    val searchHint: HintState,
    val locationItemState: LocationItemState,
    val outdoorDeliveryItemState: OutdoorDeliveryItemState,
    val searchTextValue: String,
    val alertDialogState: MdqState,
) {

    companion object {
        /**
         * In the starting state, isLoading keeps its default of false, results are an empty
         * persistent list, the text is empty, and the hint and location row are blank.
         */
        val initial = AddressSearchViewState(
            searchPlaceItems = persistentListOf(),
            searchHint = HintState.EMPTY,
            locationItemState = LocationItemState.EMPTY,
            outdoorDeliveryItemState = OutdoorDeliveryItemState.HIDDEN,
            searchTextValue = "",
            alertDialogState = MdqState(),
        )
    }
}
