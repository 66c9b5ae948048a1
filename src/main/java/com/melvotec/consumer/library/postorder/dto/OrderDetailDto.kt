package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.AddressDto
import com.melvotec.consumer.api.internal.models.OrderDetailHubInfoDto
import com.melvotec.consumer.api.internal.models.PriceDto
import com.melvotec.consumer.api.internal.models.ProductWrapperDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null fields without defaults must be present and non-null. rider_tip, recycling_deposit,
 * storage_fee, late_night, cancellation, small_order_fee_threshold and discounted_delivery_fee may
 * be null or absent. refundable becomes false when its key is absent. The lines key maps to
 * productWrappers, and late_night maps to norleNor.
 */
@JsonClass(generateAdapter = true)
class OrderDetailDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "created")
    val created: String,
    @Json(name = "tracking_client_id")
    val trackingClientID: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "subtotal")
    val subtotal: PriceDto,
    @Json(name = "discount")
    val discount: PriceDto,
    @Json(name = "rider_tip")
    val riderTip: PriceDto?,
    @Json(name = "recycling_deposit")
    val recyclingDeposit: PriceDto?,
    @Json(name = "storage_fee")
    val storageFee: PriceDto?,
    @Json(name = "late_night")
    val norleNor: PriceDto?,
    @Json(name = "total")
    val total: PriceDto,
    @Json(name = "lines")
    val productWrappers: List<ProductWrapperDto>,
    @Json(name = "shipping_address")
    val shippingAddress: AddressDto,
    @Json(name = "hub_details")
    val hubDetails: OrderDetailHubInfoDto,
    @Json(name = "delivery_state")
    val deliveryState: String,
    @Json(name = "cancellation")
    val cancellation: OrderCancellationDto?,
    @Json(name = "fees")
    val fees: List<OrderDetailFeeDto>,
    @Json(name = "refundable")
    val refundable: Boolean = false,
    @Json(name = "small_order_fee_threshold")
    val smallOrderFeeThreshold: PriceDto?,
    @Json(name = "discounted_delivery_fee")
    val discountedDeliveryFee: PriceDto?
)
