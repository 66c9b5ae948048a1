package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.AddressDto
import com.melvotec.consumer.api.internal.models.OrderDetailHubInfoDto
import com.melvotec.consumer.api.internal.models.PriceDto

/**
 * Keys differ from property names in places, such as "lines" for productWrappers and "late_night"
 * for norleNor. Nullable properties accept null or an absent key, refundable is false when
 * absent, and every other property must be present and non-null. The adapter depends on this
 * parameter order.
 */
@JsonClass(generateAdapter = true)
class OrderDetailDto(
    @Json(name = "id") val id: String,
    @Json(name = "number") val number: String,
    @Json(name = "created") val created: String,
    @Json(name = "tracking_client_id") val trackingClientID: String,
    @Json(name = "status") val status: String,
    @Json(name = "subtotal") val subtotal: PriceDto,
    @Json(name = "discount") val discount: PriceDto,
    @Json(name = "rider_tip") val riderTip: PriceDto?,
    @Json(name = "recycling_deposit") val recyclingDeposit: PriceDto?,
    @Json(name = "storage_fee") val storageFee: PriceDto?,
    @Json(name = "late_night") val norleNor: PriceDto?,
    @Json(name = "total") val total: PriceDto,
    @Json(name = "lines") val productWrappers: List<ProductWrapperDto>,
    @Json(name = "shipping_address") val shippingAddress: AddressDto,
    @Json(name = "hub_details") val hubDetails: OrderDetailHubInfoDto,
    @Json(name = "delivery_state") val deliveryState: String,
    @Json(name = "cancellation") val cancellation: OrderCancellationDto?,
    @Json(name = "fees") val fees: List<OrderDetailFeeDto>,
    @Json(name = "refundable") val refundable: Boolean = false,
    @Json(name = "small_order_fee_threshold") val smallOrderFeeThreshold: PriceDto?,
    @Json(name = "discounted_delivery_fee") val discountedDeliveryFee: PriceDto?,
    @Json(name = "info_banner") val infoBanner: InfoBannerDto?,
)
