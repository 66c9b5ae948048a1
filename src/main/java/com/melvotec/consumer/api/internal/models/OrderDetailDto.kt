/*
 * Describes one order in the shape of its JSON object, mapping each snake_case key to a Kotlin
 * property through @Json.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only riderTip, recyclingDeposit and cancellation are nullable; every other property must be
 * present and non-null in the JSON. The lines array is exposed as productWrappers. With
 * generateAdapter = true, Moshi uses OrderDetailDtoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class OrderDetailDto(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "number") val number: String,
    @param:Json(name = "created") val created: String,
    @param:Json(name = "tracking_client_id") val trackingClientID: String,
    @param:Json(name = "status") val status: String,
    @param:Json(name = "subtotal") val subtotal: PriceDto,
    @param:Json(name = "shipping_price") val shippingPrice: PriceDto,
    @param:Json(name = "discount") val discount: PriceDto,
    @param:Json(name = "rider_tip") val riderTip: PriceDto?,
    @param:Json(name = "recycling_deposit") val recyclingDeposit: PriceDto?,
    @param:Json(name = "total") val total: PriceDto,
    @param:Json(name = "lines") val productWrappers: List<ProductWrapperDto>,
    @param:Json(name = "shipping_address") val shippingAddress: AddressDto,
    @param:Json(name = "hub_details") val hubDetails: OrderDetailHubInfoDto,
    @param:Json(name = "delivery_state") val deliveryState: String,
    @param:Json(name = "cancellation") val cancellation: OrderCancellationDto?,
)
