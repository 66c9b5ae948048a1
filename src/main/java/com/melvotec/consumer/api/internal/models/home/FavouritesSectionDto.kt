/*
 * Holds a section's optional id, title, slug and nested product list; a missing or null key in the
 * JSON leaves the property null.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavouritesSectionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "products") val productList: ProductListDto?,
)
