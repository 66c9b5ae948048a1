/*
 * Holds one feedback section: a required tracking id and call to action, plus an optional title
 * and subtitle, with the subtitle read from the key "subTitle".
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FeedbackSectionDto (
  @Json(name = "layoutTrackingId")
  val layoutTrackingId: String,
  @Json(name = "title")
  val title: String?,
  @Json(name = "subTitle")
  val subtitle: String?,
  @Json(name = "callToAction")
  val callToActionDto: CallToActionDto,
)
