/*
 * Five required, non-null strings, each read from the JSON key of the same name; RafDtoJsonAdapter
 * fails on any that is missing.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RafDto(
  @Json(name = "code")
  val code: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "subtitle")
  val subtitle: String,
  @Json(name = "sharingText")
  val sharingText: String,
  @Json(name = "termsLink")
  val termsLink: String,
)
