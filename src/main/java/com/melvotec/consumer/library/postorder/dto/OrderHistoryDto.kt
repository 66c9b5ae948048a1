/*
 * Holds the list of orders under the JSON key orders, converted by a Moshi-generated adapter.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class OrderHistoryDto(
  @Json(name = "orders")
  public val orders: List<OrderDetailDto>,
)
