/*
 * Holds the JSON key categories as a nullable DtoList of CategoryDto, which is its only field.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.CategoryDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoriesListDto(
    @Json(name = "categories")
    val categories: DtoList<CategoryDto>?,
)
