package app.cart.mapper

import address3.Address2
import com.melvotec.consumer.api.cart.impl.dto.CartCoordinateDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedAddressDto

object AddressMapper {

    /**
     * The tag is sent as its raw value. The building type is optional and becomes null when
     * absent. The coordinate is required and split into lat and lng.
     */
    fun toSimplifiedAddress(
        address: Address2,
    ) = SimplifiedAddressDto(
        id = address.remoteId,
        tag = address.tag.value,
        city = address.city,
        countryCode = address.countryCode,
        postCode = address.postCode,
        streetAddress = address.streetAddress,
        comment = address.comment,
        buildingType = address.buildingType?.value,
        entrance = address.entrance,
        nameOnDoorbell = address.nameOnDoorbell,
        floorNumber = address.floorNumber,
        elevatorAvailable = address.elevatorAvailable,
        coordinate = CartCoordinateDto(
            lat = address.coordinate.latitude,
            lng = address.coordinate.longitude,
        )
    )
}
