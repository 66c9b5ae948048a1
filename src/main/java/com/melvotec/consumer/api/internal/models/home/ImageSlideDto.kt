/*
 * One image slide with a required slug and url and an optional button, each bound to the JSON key
 * of the same name.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

@JsonClass(generateAdapter = true)
class ImageSlideDto(
  @Json(name = "slug")
  val slug: String,
  @Json(name = "url")
  val url: String,
  @Json(name = "button")
  val button: ButtonDto?,
)
