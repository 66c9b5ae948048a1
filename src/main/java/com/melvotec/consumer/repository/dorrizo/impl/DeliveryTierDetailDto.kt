/*
 * Moshi model for one detail row holding start and end price bounds plus a delivery price, each a
 * DeliveryPriceDto.
 */
package com.melvotec.consumer.repository.dorrizo.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are non-nullable, so the generated adapter rejects a row missing any of them.
 */
@JsonClass(generateAdapter = true)
internal class DeliveryTierDetailDto(
    @Json(name = "start")
    val start: DeliveryPriceDto,
    @Json(name = "end")
    val end: DeliveryPriceDto,
    @Json(name = "deliveryPrice")
    val deliveryPrice: DeliveryPriceDto
)
