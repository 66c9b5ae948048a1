/*
 * Describes one order status event by its case, state and time strings plus a Boolean read from
 * the JSON key extra_message. The @Json annotations map each property to its JSON key.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class OrderStatusEventDto(
  @Json(name = "case")
  public val case: String,
  @Json(name = "state")
  public val state: String,
  @Json(name = "time")
  public val time: String,
  @Json(name = "extra_message")
  public val extraMessage: Boolean,
)
