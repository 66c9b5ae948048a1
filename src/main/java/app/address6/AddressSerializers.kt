/*
 * Rebuilds the form's type selection from its saved string by matching the string against each
 * PlaceType value.
 */
package app.address6

import address3.PlaceType

class AddressSerializers : (String) -> AddressUiStateHolder {
    override fun invoke(value: String): AddressUiStateHolder {
        // A string that matches no PlaceType value leaves the restored holder with nothing
        // selected.
        val type = when (value) {
            PlaceType.APARTMENT.value -> AddressTypeOption.Apartment
            PlaceType.HOUSE.value -> AddressTypeOption.House
            PlaceType.OFFICE.value -> AddressTypeOption.Office
            PlaceType.OUTDOORS.value -> AddressTypeOption.Outdoors
            PlaceType.OTHER.value -> AddressTypeOption.Other
            else -> null
        }
        return AddressUiStateHolder(type)
    }
}
