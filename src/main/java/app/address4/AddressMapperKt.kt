package app.address4

import address3.Address
import address3.AddressTag
import address3.Coordinate
import address3.PlaceType
import com.melvotec.consumer.library.velvalor.dto.AddressDto

/**
 * Renames id to remoteId and houseNumber to buildingNumber, and builds buildingType and tag with
 * their fromValue lookups.
 */
internal fun AddressDto.toDomain(): Address {
    return Address(
        remoteId = id,
        coordinate = Coordinate(latitude = latitude, longitude = longitude),
        streetAddress = streetAddress,
        postCode = postCode,
        city = city,
        countryCode = countryCode,
        buildingNumber = houseNumber,
        buildingLocation = buildingLocation,
        buildingType = PlaceType.fromValue(value = buildingType),
        nameOnDoorbell = nameOnDoorbell,
        floorNumber = floorNumber,
        comment = comment,
        entrance = entrance,
        isElevatorAvailable = isElevatorAvailable,
        tag = AddressTag.fromValue(value = tag),
        isDefault = isDefault,
    )
}

internal fun Address.toDto(): AddressDto {
    return AddressDto(
        id = remoteId,
        tag = tag.value,
        streetAddress = streetAddress,
        latitude = coordinate.latitude,
        longitude = coordinate.longitude,
        city = city,
        postCode = postCode,
        countryCode = countryCode,
        houseNumber = buildingNumber,
        buildingLocation = buildingLocation,
        buildingType = buildingType?.value ?: PlaceType.default(),
        nameOnDoorbell = nameOnDoorbell,
        entrance = entrance,
        floorNumber = floorNumber,
        comment = comment,
        isElevatorAvailable = isElevatorAvailable,
        isDefault = isDefault,
        orderId = orderId,
    )
}
