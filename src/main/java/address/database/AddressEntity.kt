/*
 * Holds one stored address as flat fields: two coordinate doubles, and tag and building type kept
 * as strings that the mapper converts to and from payload types.
 */
package address.database

data class AddressEntity(
    val id: String,
    val remoteId: String,
    val streetAddress: String,
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val postCode: String,
    val countryCode: String,
    val tag: String,
    val timestampMillis: Long,
    val comment: String,
    val buildingNumber: String,
    val buildingType: String,
    val buildingLocation: String,
    val floorNumber: String,
    val nameOnDoorbell: String,
    val houseNumber: String,
    val addressName: String,
    val entrance: String,
    val companyName: String,
    val isElevatorAvailable: Boolean,
)
