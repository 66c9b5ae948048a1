/*
 * Wraps a single required products collection, typed as DtoList of ProductDto, for the list
 * section shape.
 */
package com.melvotec.consumer.library.search

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.json.adapter.DtoList

@JsonClass(generateAdapter = true)
internal class ListDto(
    @Json(name = "products") val products: DtoList<ProductDto>
)
