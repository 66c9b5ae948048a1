/*
 * Holds a non-null screen name and a non-null list of RecommendationsRequestItemDto, each under
 * its annotated JSON name.
 */
package com.melvotec.consumer.api.internal.models.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RecommendationsRequestDto(

  @Json(name = "screenName")
  val screenName: String,

  @Json(name = "products")
  val products: List<RecommendationsRequestItemDto>
)
