package com.melvotec.consumer.api.internal.models

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a category.
 */
@JsonClass(generateAdapter = true)
public class CategoryDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "backgroundImage") val backgroundImage: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "href") val href: String?,
    @Json(name = "subCategories") val subCategories: DtoList<SubCategoryDto>?,
)
