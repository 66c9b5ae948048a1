/*
 * Holds a required status string and a required whole-number time, read from the JSON key "time".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeliveryTimeDto(
  @Json(name = "status")
  val status: String,
  @Json(name = "time")
  val timeInMinutes: Int,
)
