/*
 * Describes one marketing banner that carries a deep link. It has a required id, trackingId, deep
 * link and thumbnail image URL, and optional texts, colors, video URL and ButtonDto.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property deeplink reads the JSON key deepLink, which differs only in letter case.
 */
@JsonClass(generateAdapter = true)
class DeepLinkMarketingBannerDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "trackingId")
    val trackingId: String,
    @Json(name = "deepLink")
    val deeplink: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "subtitleColor")
    val subtitleColor: String?,
    @Json(name = "thumbnailImageUrl")
    val thumbnailImageUrl: String,
    @Json(name = "videoUrl")
    val videoUrl: String?,
    @Json(name = "button")
    val button: ButtonDto?,
)
