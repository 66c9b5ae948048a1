/*
 * Top-level Moshi response model with optional tier and shipping-method ids, a required checkout
 * minimum, an optional small-order threshold, and two lists: one of DeliveryTierDto and one of
 * DeliveryTierDetailDto.
 */
package com.melvotec.consumer.repository.dorrizo.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null value for non-nullable fields, including both
 * lists, but accepts an empty array; nullable fields parse as null when absent.
 */
@JsonClass(generateAdapter = true)
internal class DorriZoResponseDto(
    @Json(name = "deliveryTierId")
    val deliveryTierId: String?,
    @Json(name = "shippingMethodId")
    val shippingMethodId: String?,
    @Json(name = "checkoutMinimumOrderValue")
    val checkoutMinimumOrderValue: DeliveryPriceDto,
    @Json(name = "smallOrderThreshold")
    val smallOrderThreshold: DeliveryPriceDto?,
    @Json(name = "dorriZo")
    val dorriZo: List<DeliveryTierDto>,
    @Json(name = "dorriZoDetails")
    val dorriZoDetails: List<DeliveryTierDetailDto>
)
