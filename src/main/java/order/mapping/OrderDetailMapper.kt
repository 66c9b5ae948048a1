/*
 * Maps an order detail DTO from the backend into the app's OrderDetail model. It copies the order
 * fields, converts money values through toPrice, and builds both checkout data and delivery fields
 * from the one shipping address. String codes are turned into enums, with a fallback value when a
 * code matches nothing.
 */
package order.mapping

import app.cart.model.CheckoutData
import app.cart.model.Price
import app.cart.model2.ProductWrapper
import app.cart3.CartFee
import app.cart3.CartPrice
import app.order.DeliveryState
import app.order.InfoBanner
import app.order.OrderCancellation
import app.order.OrderDetail
import app.orderagain2.OrderStatus
import address3.PlaceType
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import product.mapping.toPrice
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * run gives the body the DTO as its receiver, so names such as id, status and fees below read the
 * DTO's own properties. reasons is always an empty list, and isDelivered is true only when the
 * status string equals the name of OrderStatus.DELIVERED.
 */
fun OrderDetailDto.toOrderDetail(): OrderDetail = run {
    // The same address feeds checkoutData and the delivery fields, so streetAddress1, for example,
    // becomes both CheckoutData.streetAddress1 and deliveryAddress.
    val address = shippingAddress
    // Discount is always negative: 5.00 and -5.00 both become -5.00. A missing tip or deposit
    // becomes zero. An unknown deliveryState falls back to Confirmation. Location joins the
    // non-empty doorbell name, entrance and floor, e.g. "Name / B / 3". Fee amounts are rounded
    // to cents as the other prices are. Fees with a duplicate type keep the last one.
    OrderDetail(
        id = id,
        number = number,
        productWrappers = productWrappers.mapTo(ArrayList()) { productWrapperDto ->
            ProductWrapper(
                id = productWrapperDto.id,
                name = productWrapperDto.name,
                sku = productWrapperDto.sku,
                quantity = productWrapperDto.quantity,
                unitPrice = productWrapperDto.unitPrice.toPrice(),
                totalPrice = productWrapperDto.totalPrice.toPrice(),
                thumbnail = productWrapperDto.thumbnail,
            )
        },
        refundable = refundable,
        reasons = emptyList(),
        timeStamp = created,
        status = status,
        subtotal = subtotal.toPrice(),
        discount = discount.toPrice().let { it.copy(amount = -it.amount.abs()) },
        total = total.toPrice(),
        riderTip = riderTip?.toPrice() ?: Price.ZERO,
        recyclingDeposit = recyclingDeposit?.toPrice() ?: Price.ZERO,
        isDelivered = status == OrderStatus.DELIVERED.name,
        checkoutData = CheckoutData(
            firstName = address.firstName,
            lastName = address.lastName,
            city = address.city,
            countryCode = address.country,
            phone = address.phone,
            postalCode = address.postalCode,
            streetAddress1 = address.streetAddress1,
            streetAddress2 = address.streetAddress2,
            companyName = address.companyName,
            addressId = address.id
        ),
        hubSlug = hubDetails.slug,
        hubCity = hubDetails.city,
        hubCountryCode = hubDetails.countryCode,
        deliveryState = deliveryState.let { deliveryState ->
            DeliveryState.entries.firstOrNull { it.value == deliveryState }
                ?: DeliveryState.Confirmation
        },
        orderCancellation = cancellation?.let {
            // A cancellation is mapped only when the DTO has one, and a missing refund stays null
            // instead of becoming zero. In the fees below, the map keeps the DTO's order, and
            // HALF_DOWN sends a tie such as 2.345 down to 2.34.
            OrderCancellation(
                refund = it.refund?.toPrice(),
                reason = it.reason
            )
        },
        deliveryAddress = address.streetAddress1,
        deliveryPostalCode = address.postalCode,
        deliveryCity = address.city,
        buildingType = PlaceType.fromValue(address.buildingType),
        addressFieldsInfo = listOf(
            address.nameOnDoorbell,
            address.entrance,
            address.floorNumber
        ).filter { !it.isNullOrEmpty() }
            .joinToString(separator = " / "),
        deliveryNote = address.comment,
        fees = fees.associateTo(LinkedHashMap()) { it.type to CartFee(
            name = it.name,
            price = CartPrice(
                currency = it.price.currency,
                amount = BigDecimal(it.price.amount).setScale(2, RoundingMode.HALF_DOWN)
            )
        ) },
        smallOrderFeeThreshold = smallOrderFeeThreshold?.toPrice(),
        discountedDeliveryFee = discountedDeliveryFee?.toPrice(),
        infoBanner = infoBanner?.run {
            // A banner status string that matches no BannerStatus value becomes Unknown rather
            // than failing, and a missing banner leaves infoBanner null. Unlike the tip and the
            // deposit, a missing smallOrderFeeThreshold or discountedDeliveryFee also stays null
            // instead of becoming zero.
            InfoBanner(
                message = message,
                status = InfoBanner.BannerStatus.entries.firstOrNull { it.value == status }
                    ?: InfoBanner.BannerStatus.Unknown
            )
        }
    )
}
