/*
 * Request body with country code, number and channel; channel defaults to "sms" when it is
 * omitted.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerSendOtpRequestDto(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "number") val number: String,
    @Json(name = "channel") val channel: String = "sms"
)
