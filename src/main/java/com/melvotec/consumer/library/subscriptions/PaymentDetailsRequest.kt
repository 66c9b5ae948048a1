/*
 * Data class wrapping one required string sent under the JSON key sdkData.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsRequest(
    @Json(name = "sdkData")
    val sdkData: String
)
