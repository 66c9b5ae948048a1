/*
 * Order summary whose id and number are required strings, while the confirmation flag and its data
 * may be absent or null in JSON.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SimplifiedOrderDetailDto(
  @Json(name = "id")
  public val id: String,
  @Json(name = "number")
  public val number: String,
  @Json(name = "confirmation_needed")
  public val confirmationNeeded: Boolean?,
  @Json(name = "confirmation_data")
  public val confirmationData: String?,
)
