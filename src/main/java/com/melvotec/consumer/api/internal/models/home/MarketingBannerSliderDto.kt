/*
 * Holds a tracking id and the list of banners, which JSON names marketingBanners. Both are
 * required.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingBannerSliderDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "marketingBanners")
    val banners: List<MarketingBannerDto>,
)
