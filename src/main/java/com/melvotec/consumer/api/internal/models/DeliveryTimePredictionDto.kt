/*
 * Holds one required whole-number prediction, read from the JSON key "delivery_time".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryTimePredictionDto(
    @Json(name = "delivery_time")
    val deliveryTimePrediction: Int
)
