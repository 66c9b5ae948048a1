/*
 * Title, subtitle and ctaTitle of a delivery-options validation error; each is nullable and
 * defaults to null when absent.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidationDeliveryOptionsErrorDto(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "cta_title")
    val ctaTitle: String? = null,
)
