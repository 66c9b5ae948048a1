/*
 * Bundles the address-details state and the map state into one delivery-address screen state.
 */
package composables

import app.ui2.AddressDetailsState

data class DeliveryAddressState(
    val addressDetailsState: AddressDetailsState,
    val mapState: MapState,
) {
    companion object {
        /**
         * Starting value, with no map, no coordinates and isDropOff false.
         */
        val DEFAULT = DeliveryAddressState(
            addressDetailsState = AddressDetailsState(0, 30, "", null, null, null),
            mapState = MapState(mapType = NoMap),
        )
    }
}
