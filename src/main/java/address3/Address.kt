/*
 * Serializable value for a location: coordinate, street, post code, city and country, with
 * optional building and door details, a tag defaulting to HOME and a creation time from the system
 * clock.
 */
package address3

import java.io.Serializable

data class Address(
    val remoteId: String = "",
    val coordinate: Coordinate,
    val streetAddress: String,
    val postCode: String,
    val city: String,
    val countryCode: String,
    val buildingNumber: String = "",
    val buildingLocation: String = "",
    val buildingType: PlaceType? = null,
    val nameOnDoorbell: String = "",
    val floorNumber: String = "",
    val comment: String = "",
    val addressName: String = "",
    val houseNumber: String = "",
    val entrance: String = "",
    val companyName: String = "",
    val isElevatorAvailable: Boolean = false,
    val orderId: String? = null,
    val tag: AddressTag = AddressTag.default(),
    val timestampMillis: Long = System.currentTimeMillis(),
    val isDefault: Boolean = false
) : Serializable {

    /**
     * A null buildingType counts as not outdoors.
     */
    val isOutdoors: Boolean get() = buildingType == PlaceType.OUTDOORS

    companion object {
        /**
         * Zero coordinates and "-" for street and city; its timestamp is set once, when the
         * companion is first initialised.
         */
        val EMPTY = Address(
            remoteId = "",
            coordinate = Coordinate(0.0, 0.0),
            streetAddress = "-",
            postCode = "",
            city = "-",
            countryCode = "",
            isDefault = false
        )
    }
}
