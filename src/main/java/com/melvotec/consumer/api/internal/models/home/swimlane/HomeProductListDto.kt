/*
 * Wraps the products of a JSON object, read under the key "products", in a DtoList of ProductDto.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

@JsonClass(generateAdapter = true)
public class HomeProductListDto(
    @Json(name = "products")
    val products: DtoList<ProductDto>,
)
