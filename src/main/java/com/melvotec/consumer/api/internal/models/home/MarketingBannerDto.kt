/*
 * Describes one marketing banner. id, slug and thumbnailImageUrl must be present and non-null in
 * JSON, while the texts, colours, button and collection may be absent or null. Each @Json name
 * equals its property name.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingBannerDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "slug")
    val slug: String,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "subtitleColor")
    val subtitleColor: String?,
    @Json(name = "thumbnailImageUrl")
    val thumbnailImageUrl: String,
    @Json(name = "button")
    val button: ButtonDto?,
    @Json(name = "collection")
    val collection: CollectionDto?,
)
