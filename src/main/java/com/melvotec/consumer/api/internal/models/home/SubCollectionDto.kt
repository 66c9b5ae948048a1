/*
 * A sub-collection from JSON. id, slug and productList (read from the name products) are required,
 * while title, description and displayConfig may be null or absent.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubCollectionDto(
    @Json(name = "id") val id: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "displayConfig") val displayConfig: DisplayConfigDto?,
    @Json(name = "products") val productList: CollectionProductListDto,
)
