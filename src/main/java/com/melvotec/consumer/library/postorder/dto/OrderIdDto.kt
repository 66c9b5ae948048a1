/*
 * Wraps a single order id read from and written to the JSON key id.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class OrderIdDto(
  @Json(name = "id")
  public val id: String,
)
