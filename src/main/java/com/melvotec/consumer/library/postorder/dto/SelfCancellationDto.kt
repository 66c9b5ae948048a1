/*
 * Carries a self-cancellation request made of an order number and a reason, both required strings.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SelfCancellationDto(
    @Json(name = "order_number") val orderNumber: String,
    @Json(name = "reason") val reason: String,
)
