/*
 * Holds one delivery option as read from JSON. id may be null; title, subtitle, state and type are
 * required strings; the two description fields default to null when absent.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutDeliveryOptionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "state") val state: String,
    @Json(name = "type") val type: String,
    @Json(name = "fee_description") val feeDescription: String? = null,
    @Json(name = "discount_description") val discountDescription: String? = null
)
