/*
 * One checkout delivery option read through a Moshi-generated adapter, with state and type kept as
 * raw strings.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryOptionDtoV3(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "state") val state: String,
    @Json(name = "type") val type: String,
    @Json(name = "fee_description") val feeDescription: String? = null,
    @Json(name = "discount_description") val discountDescription: String? = null,
)
