/*
 * Describes a preview tile with an optional title and subtitle, a DtoList of ProductDto and a
 * required ButtonDto, each read from the JSON key of the same name.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

@JsonClass(generateAdapter = true)
public class PreviewTileDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "products")
    val products: DtoList<ProductDto>,
    @Json(name = "button")
    val button: ButtonDto,
)
