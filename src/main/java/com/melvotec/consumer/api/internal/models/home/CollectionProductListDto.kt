/*
 * Holds the JSON key products as a required, non-null DtoList of ProductDto, which is the class's
 * only field.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CollectionProductListDto(
    @Json(name = "products")
    val products: DtoList<ProductDto>,
)
