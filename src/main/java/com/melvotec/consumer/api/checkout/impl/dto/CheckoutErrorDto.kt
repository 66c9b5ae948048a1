/*
 * Error payload whose title, message, code and trackingData are all nullable, so any of them may
 * be absent.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutErrorDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "trackingData")
    val trackingData: TrackingDataDto?
)
