/*
 * Turns an Address into a sheet row that is always editable, with its icon chosen by building
 * type.
 */
package app.addressbook

import address3.Address
import address3.PlaceType

fun Address.toAddressBookItem(selected: Boolean, title: String): AddressBookItem {

    // Trimming removes the space at either edge when one part is blank, and the subtitle is never
    // null here.
    val subtitle = "$postCode $city".trim()
    val tag = buildingType?.value ?: PlaceType.default()
    // Unknown or missing building types fall back to the generic icon.
    val icon = when (buildingType?.value) {
        PlaceType.APARTMENT.value -> R.drawable.ic_address_type_apartment
        PlaceType.HOUSE.value -> R.drawable.ic_address_type_house
        PlaceType.OFFICE.value -> R.drawable.ic_address_type_office
        PlaceType.OUTDOORS.value -> R.drawable.ic_address_type_outdoors
        else -> R.drawable.ic_address_type_other
    }

    return AddressBookItem(remoteId, title, subtitle, selected, true, tag, icon)
}
