/*
 * Top-level home payload: the sections read from the "sections" key, held as a DtoList of
 * DynamicHomeSectionDto.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HomeDto(
  @Json(name = "sections")
  val sections: DtoList<DynamicHomeSectionDto>,
)
