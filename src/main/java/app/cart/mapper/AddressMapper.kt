/*
 * Converts domain address and time slot values into the cart API's DTOs. toSimplifiedAddress
 * copies fields one to one, renaming several of them. It turns the tag and building type into
 * their values and nests the coordinate in a CartCoordinateDto.
 */
package app.cart.mapper

import address3.Address
import com.melvotec.consumer.api.cart.impl.dto.TimeSlotDto
import delivery.TimeSlot
import com.melvotec.consumer.api.cart.impl.dto.CartCoordinateDto
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedAddressDto

object AddressMapper {

    /**
     * A missing building type stays null, while the tag's value is read without a null check.
     */
    fun toSimplifiedAddress(
        address: Address,
    ) = SimplifiedAddressDto(
        id = address.remoteId,
        tag = address.tag.value,
        city = address.city,
        country = address.countryCode,
        postalCode = address.postCode,
        streetAddress1 = address.streetAddress,
        deliveryNotes = address.comment,
        buildingType = address.buildingType?.value,
        entrance = address.entrance,
        nameOnDoor = address.nameOnDoorbell,
        floorNumber = address.floorNumber,
        isElevatorAvailable = address.isElevatorAvailable,
        coordinates = CartCoordinateDto(
            latitude = address.coordinate.latitude,
            longitude = address.coordinate.longitude,
        )
    )
}

/**
 * The slot as the cart API takes it: the delivery type goes by its value (ASAP, PLANNED ...).
 */
fun TimeSlot.toSlotModel() = TimeSlotDto(id = id, deliveryType = deliveryType.value, start = start, end = end)
