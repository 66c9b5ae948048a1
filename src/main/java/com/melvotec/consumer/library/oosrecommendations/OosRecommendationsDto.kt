/*
 * Moshi model combining a title, a description, an OosProductDto read from the oos_product key and
 * a DtoList of ProductDto read from recommendations; no field is nullable.
 */
package com.melvotec.consumer.library.oosrecommendations

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.json.adapter.DtoList

@JsonClass(generateAdapter = true)
class OosRecommendationsDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "oos_product") val oosProduct: OosProductDto,
    @Json(name = "recommendations") val recommendations: DtoList<ProductDto>,
)
