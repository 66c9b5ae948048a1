package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.CategoryDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of discovery/v2/categories: the categories of the hub, with an optional title for the list.
 */
@JsonClass(generateAdapter = true)
class CategoriesDto(
    @Json(name = "title") val title: String?,
    @Json(name = "categories") val categories: List<CategoryDto>,
)
