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
import address3.PlaceType
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import product.mapping.toPrice
import java.math.BigDecimal

/**
 * Maps one order DTO to the domain OrderDetail. Refund products always start empty and isDelivered
 * is derived from the status string.
 */
fun OrderDetailDto.toOrderDetail(): OrderDetail = run {
    // The shipping address feeds both checkoutData and the flat street, postal code, city, place
    // type and location fields.
    val address = shippingAddress
    // Discount is always negative: 5.00 and -5.00 both become -5.00. A missing tip or deposit
    // becomes zero. An unknown deliveryState falls back to Confirmation. Location joins the
    // non-empty doorbell name, entrance and floor, e.g. "Name / B / 3". Fee amounts use
    // setScale(2) with no rounding mode, so a value needing more than two decimals throws. Fees
    // with a duplicate type keep the last one.
    OrderDetail(
        id = id,
        orderNumber = number,
        productWrappers = productWrappers.map { productWrapperDto ->
            ProductWrapper(
                id = productWrapperDto.id,
                productName = productWrapperDto.name,
                reference = productWrapperDto.sku,
                quantity = productWrapperDto.quantity,
                price = productWrapperDto.unitPrice.toPrice(),
                totalPrice = productWrapperDto.totalPrice.toPrice(),
                thumbnail = productWrapperDto.thumbnail,
            )
        },
        isRefundable = refundable,
        refundProductWrappers = emptyList(),
        created = created,
        status = status,
        subTotal = subtotal.toPrice(),
        discount = discount.toPrice().let { it.copy(amount = -it.amount.abs()) },
        total = total.toPrice(),
        riderTip = riderTip?.toPrice() ?: Price.ZERO,
        deposit = recyclingDeposit?.toPrice() ?: Price.ZERO,
        isDelivered = status == OrderStatus.DELIVERED.value,
        checkoutData = CheckoutData(
            firstName = address.firstName,
            lastName = address.lastName,
            city = address.city,
            country = address.country,
            phoneNumber = address.phone,
            postalCode = address.postalCode,
            street1 = address.streetAddress1,
            street2 = address.streetAddress2,
            company = address.companyName,
            addressId = address.addressId
        ),
        hubSlug = hubDetails.slug,
        hubCity = hubDetails.city,
        hubCountryCode = hubDetails.countryCode,
        deliveryState = deliveryState.let { deliveryState ->
            DeliveryState.entries.firstOrNull { it.value == deliveryState }
                ?: DeliveryState.Confirmation
        },
        cancellation = cancellation?.let {
            // A missing refund stays null rather than becoming zero.
            OrderCancellation(
                refund = it.refund?.toPrice(),
                reason = it.reason
            )
        },
        streetAddress = address.streetAddress1,
        postalCode = address.postalCode,
        city = address.city,
        placeType = PlaceType.fromValue(address.buildingType),
        location = listOf(
            address.nameOnDoorbell,
            address.entrance,
            address.floorNumber
        ).filter { !it.isNullOrEmpty() }
            .joinToString(separator = " / "),
        comments = address.comment,
        fees = fees.associate { it.type to CartFee(
            title = it.name,
            price = CartPrice(
                currency = it.price.currency,
                amount = BigDecimal(it.price.amount).setScale(2)
            )
        ) },
        smallOrderFee = smallOrderFeeThreshold?.toPrice(),
        discountedDeliveryFee = discountedDeliveryFee?.toPrice(),
        infoBanner = infoBanner?.run {
            // A status string that matches no BannerStatus maps to Unknown.
            InfoBanner(
                message = message,
                status = InfoBanner.BannerStatus.entries.firstOrNull { it.value == status }
                    ?: InfoBanner.BannerStatus.Unknown
            )
        }
    )
}
