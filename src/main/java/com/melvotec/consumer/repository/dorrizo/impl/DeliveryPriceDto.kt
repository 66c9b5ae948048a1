/*
 * Moshi model for a money value: an integer amount in cents paired with a currency string, used by
 * the other delivery DTOs.
 */
package com.melvotec.consumer.repository.dorrizo.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryPriceDto(
    @Json(name = "centAmount")
    val centAmount: Int,
    @Json(name = "currency")
    val currency: String
)
