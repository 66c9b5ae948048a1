/*
 * A subcategory with a required id and name, an optional slug, and an optional nested product list
 * read from the "products" key.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.api.internal.models.home.ProductListDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubCategoryDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "products")
    val productList: ProductListDto?,
)
