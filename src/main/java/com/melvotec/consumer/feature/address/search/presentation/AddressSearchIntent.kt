/*
 * Lists, as one sealed type, every user action and permission outcome that the address search view
 * model accepts, so its handler can match them exhaustively. Each permission intent carries the
 * Toggle that triggered it, which ties an outcome back to its request.
 */
package com.melvotec.consumer.feature.address.search.presentation

import addresssearch.ui.CartWarningData
import app.flags.Toggle
import app.location.SearchPlaceItem

sealed interface AddressSearchIntent {

    data object OnBackPressed : AddressSearchIntent

    data class OnPlaceItemClick(
        val placeItem: SearchPlaceItem,
        val index: Int
    ) : AddressSearchIntent

    data class CartWarningConfirmed(
        val cartWarningData: CartWarningData
    ) : AddressSearchIntent

    data class OnAddressSearchQuery(
        val text: String
    ) : AddressSearchIntent

    data object OnClearAddressSearchQuery : AddressSearchIntent

    data object OnAddressRefined : AddressSearchIntent

    data object OnLocationClick : AddressSearchIntent

    data object OnOutdoorDeliveryClick : AddressSearchIntent

    /**
     * The activity sends the request, rationale, deny and grant intents from its resultFlow
     * collector. OnPermanentlyDenyPermission comes only from dispatchPermissionResult, after a
     * refused prompt.
     */
    data class OnRequestPermission(val request: Toggle) : AddressSearchIntent

    data object OnAppSettingsClicked : AddressSearchIntent

    data object OnAcceptPermissionRationale : AddressSearchIntent

    data object OnDenyPermissionRationale : AddressSearchIntent

    data class OnShowPermissionRationale(val request: Toggle) : AddressSearchIntent

    data class OnDenyPermission(val request: Toggle) : AddressSearchIntent

    data class OnGrantPermission(val request: Toggle) : AddressSearchIntent

    data class OnPermanentlyDenyPermission(val request: Toggle) : AddressSearchIntent

}
