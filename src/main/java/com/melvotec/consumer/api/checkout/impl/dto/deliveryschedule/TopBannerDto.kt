package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for top banner information in the delivery schedule API response.
 *
 * @property title Banner title text
 * @property message Banner main message text
 * @property iconUrl Optional URL to the banner icon
 * @property backgroundColor Optional background color
 */
@JsonClass(generateAdapter = true)
class TopBannerDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "background_color")
    val backgroundColor: String? = null,
)
