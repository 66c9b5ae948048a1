/*
 * Wraps one nullable error string, read from the JSON key error.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubscriptionErrorDto(
    @Json(name = "error") val error: String?
)
