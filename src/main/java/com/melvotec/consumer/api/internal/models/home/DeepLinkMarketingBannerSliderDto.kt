/*
 * Pairs a required layoutTrackingId with a required, non-null DtoList of
 * DeepLinkMarketingBannerDto read from the banners key.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeepLinkMarketingBannerSliderDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "banners")
    val banners: DtoList<DeepLinkMarketingBannerDto>,
)
