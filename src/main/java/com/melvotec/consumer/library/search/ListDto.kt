package com.melvotec.consumer.library.search

import com.melvotec.consumer.api.internal.models.ProductDto
import app.typeinfo.Json
import app.typeinfo.JsonClass
import app.json.adapter.DtoList

/**
 * products is declared non-null, so a list section always holds a products value.
 */
@JsonClass(generateAdapter = true)
internal class ListDto(
    @Json(name = "products") val products: DtoList<ProductDto>
)
