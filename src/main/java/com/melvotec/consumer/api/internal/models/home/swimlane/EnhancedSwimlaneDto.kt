/*
 * Describes a swimlane with tracking and id strings, optional display texts and colours, a
 * required highlight flag, an optional thumbnail, preview products held in a DtoList of
 * ProductDto, an optional button and an optional tracking type. Each constructor parameter is
 * bound to the JSON key named in its @Json annotation.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

@JsonClass(generateAdapter = true)
public class EnhancedSwimlaneDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "subtitleColor")
    val subtitleColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "isHighlighted")
    val isHighlighted: Boolean,
    @Json(name = "thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @Json(name = "previewProducts")
    val previewProducts: DtoList<ProductDto>,
    @Json(name = "button")
    val button: ButtonDto?,
    @Json(name = "trackingType")
    val trackingType: String?,
)
