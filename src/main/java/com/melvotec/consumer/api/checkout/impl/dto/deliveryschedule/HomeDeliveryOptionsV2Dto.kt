/*
 * Describes checkout's home-delivery section: required state, clickability and display text, an
 * optional selected option, and a top banner whose constructor default is null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HomeDeliveryOptionsV2Dto(

    @Json(name = "state")
    val state: String,

    @Json(name = "is_clickable")
    val isClickable: Boolean,

    @Json(name = "display_text")
    val displayText: String,

    @Json(name = "selected_delivery_option")
    val selectedDeliveryOption: SelectedDeliveryOptionV2Dto?,

    @Json(name = "top_banner")
    val topBanner: TopBannerDto? = null,
)
