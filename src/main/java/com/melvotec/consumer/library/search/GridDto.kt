/*
 * Holds an optional title, a required products collection typed as DtoList of ProductDto, and an
 * optional DeeplinkButtonDto button.
 */
package com.melvotec.consumer.library.search

import com.melvotec.consumer.api.internal.models.DeeplinkButtonDto
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.json.adapter.DtoList

@JsonClass(generateAdapter = true)
internal class GridDto(
    @Json(name = "title") val title: String?,
    @Json(name = "products") val products: DtoList<ProductDto>,
    @Json(name = "button") val button: DeeplinkButtonDto?
)
