/*
 * Converts addresses both ways between the stored AddressEntity and the Address payload.
 * Coordinates are split into or joined from latitude and longitude, tag and building type travel
 * as value strings, and a missing building type is stored as PlaceType.default(). Going back to a
 * payload the local id is dropped; coming from one it is copied from the remote id.
 */
package address.database

import address3.Address
import address3.AddressTag
import address3.Coordinate
import address3.PlaceType

/**
 * Every payload built here has isDefault true whatever was stored, and tag and building type are
 * rebuilt from the saved strings with fromValue.
 */
fun toPayload(address: AddressEntity) = Address(
    remoteId = address.remoteId,
    coordinate = Coordinate(
        latitude = address.latitude,
        longitude = address.longitude
    ),
    streetAddress = address.streetAddress,
    postCode = address.postCode,
    city = address.city,
    countryCode = address.countryCode,
    buildingNumber = address.buildingNumber,
    buildingLocation = address.buildingLocation,
    buildingType = PlaceType.fromValue(address.buildingType),
    nameOnDoorbell = address.nameOnDoorbell,
    floorNumber = address.floorNumber,
    comment = address.comment,
    addressName = address.addressName,
    houseNumber = address.houseNumber,
    entrance = address.entrance,
    companyName = address.companyName,
    isElevatorAvailable = address.isElevatorAvailable,
    tag = AddressTag.fromValue(address.tag),
    timestampMillis = address.timestampMillis,
    isDefault = true
)

// The remote id doubles as the local primary key.
fun Address.fromPayload() = AddressEntity(
    id = remoteId,
    remoteId = remoteId,
    streetAddress = streetAddress,
    latitude = coordinate.latitude,
    longitude = coordinate.longitude,
    city = city,
    postCode = postCode,
    countryCode = countryCode,
    tag = tag.value,
    timestampMillis = timestampMillis,
    comment = comment,
    buildingNumber = buildingNumber,
    buildingType = buildingType?.value ?: PlaceType.default(),
    buildingLocation = buildingLocation,
    floorNumber = floorNumber,
    nameOnDoorbell = nameOnDoorbell,
    houseNumber = houseNumber,
    addressName = addressName,
    entrance = entrance,
    companyName = companyName,
    isElevatorAvailable = isElevatorAvailable
)
