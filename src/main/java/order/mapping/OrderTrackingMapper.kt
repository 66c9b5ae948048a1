/*
 * Maps an order tracking DTO into the OrderTracking model, tagging it with the order id that the
 * caller passes in rather than one read from the DTO.
 */
package order.mapping

import app.order.DeliveryDetails
import app.order.OrderInfo
import app.order.OrderTracking
import com.melvotec.consumer.library.velvalor.dto.order.OrderTrackingDto

/**
 * Missing strings that go through orEmpty become empty strings, a missing itemCount becomes 0 and
 * missing thumbnails become an empty list. email, addressId, additionalAddressDetails,
 * deliveryNote, itemCountDescription and voucherCode are passed through unchanged.
 */
fun OrderTrackingDto.toTracking(orderId: String): OrderTracking =
    OrderTracking(
        id = orderId,
        deliveryDetails = DeliveryDetails(
            firstName = deliveryDetails.firstName.orEmpty(),
            lastName = deliveryDetails.lastName.orEmpty(),
            email = deliveryDetails.email,
            phoneNumber = deliveryDetails.phoneNumber.orEmpty(),
            addressId = deliveryDetails.addressId,
            address = deliveryDetails.address.orEmpty(),
            additionalAddressDetails = deliveryDetails.additionalAddressDetails,
            deliveryNote = deliveryDetails.deliveryNote,
            postalCode = deliveryDetails.postalCode.orEmpty(),
            city = deliveryDetails.city.orEmpty(),
            country = deliveryDetails.country.orEmpty()
        ),
        orderInfo = OrderInfo(
            itemCount = orderInfo.itemCount ?: 0,
            itemCountDescription = orderInfo.itemCountDescription,
            orderNumber = orderInfo.orderNumber.orEmpty(),
            thumbnails = orderInfo.thumbnails ?: listOf(),
            totalPrice = orderInfo.totalPrice.orEmpty(),
            currency = orderInfo.currency.orEmpty(),
            orderValue = orderInfo.orderValue.orEmpty(),
            voucherCode = orderInfo.voucherCode,
            createdAt  = orderInfo.createdAt.orEmpty(),
        )
    )
