package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.CategoryDto
import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * categories is nullable, so a missing key leaves the object with no list.
 */
@JsonClass(generateAdapter = true)
class CategoriesListDto(
    @Json(name = "categories")
    val categories: DtoList<CategoryDto>?,
)
