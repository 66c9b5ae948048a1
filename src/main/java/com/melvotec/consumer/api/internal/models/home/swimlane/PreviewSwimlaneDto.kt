/*
 * Describes a preview swimlane with required tracking and id strings and a required product
 * DtoList, plus an optional hero tile, an optional preview tile and an optional tracking type.
 * Each field is bound to the JSON key in its @Json annotation.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

@JsonClass(generateAdapter = true)
public class PreviewSwimlaneDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "heroTile")
    val heroTile: HeroTileDto?,
    @Json(name = "products")
    val products: DtoList<ProductDto>,
    @Json(name = "previewTile")
    val previewTile: PreviewTileDto?,
    @Json(name = "trackingType")
    val trackingType: String?,
)
