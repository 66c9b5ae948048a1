/*
 * Defines the five building types the form offers, each tying an icon, a title string and the
 * PlaceType it stands for; the holder lists them in this order, and the mappers convert PlaceType
 * values to them.
 */
package app.address6

import address3.PlaceType
import app.R

sealed class AddressTypeOption {
    /**
     * Drawable and string resource ids used to show the option.
     */
    abstract val iconRes: Int
    abstract val titleRes: Int
    /**
     * The PlaceType whose value TypeSaver writes when this option is selected, and which
     * AddressSerializers matches against on restore.
     */
    abstract val type: PlaceType

    data object Apartment : AddressTypeOption() {
        override val iconRes = R.drawable.ic_address_type_apartment
        override val titleRes = R.string.address_type_apartment
        override val type = PlaceType.APARTMENT
    }

    data object House : AddressTypeOption() {
        override val iconRes = R.drawable.ic_address_type_house
        override val titleRes = R.string.address_type_house
        override val type = PlaceType.HOUSE
    }

    data object Office : AddressTypeOption() {
        override val iconRes = R.drawable.ic_address_type_office
        override val titleRes = R.string.address_type_office
        override val type = PlaceType.OFFICE
    }

    data object Outdoors : AddressTypeOption() {
        override val iconRes = R.drawable.ic_address_type_outdoors
        override val titleRes = R.string.address_type_outdoors
        override val type = PlaceType.OUTDOORS
    }

    data object Other : AddressTypeOption() {
        override val iconRes = R.drawable.ic_address_type_other
        override val titleRes = R.string.address_type_other
        override val type = PlaceType.OTHER
    }
}
