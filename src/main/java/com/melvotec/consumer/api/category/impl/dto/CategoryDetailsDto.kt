package com.melvotec.consumer.api.category.impl.dto

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of discovery/v2/categories/{slug}: one category whose sub-categories carry full products.
 */
@JsonClass(generateAdapter = true)
class CategoryDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "subCategories") val subCategories: List<SubCategoryDetailsDto>?,
)

/**
 * A sub-category of CategoryDetailsDto; products is the plain list of the sub-category's products.
 */
@JsonClass(generateAdapter = true)
class SubCategoryDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "products") val products: List<ProductDto>?,
)
