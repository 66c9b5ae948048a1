/*
 * Moshi model for one delivery tier, pairing a minimum order value with a delivery price and an
 * optional type string.
 */
package com.melvotec.consumer.repository.dorrizo.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when either price is missing but reads an absent type as null.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryTierDto(
    @Json(name = "minimumOrderValue")
    val minimumOrderValue: DeliveryPriceDto,
    @Json(name = "deliveryPrice")
    val deliveryPrice: DeliveryPriceDto,
    @Json(name = "type")
    val type: String?
)
