/*
 * Banner data read from JSON. toBanner turns it into the OrderTrackingBanner model, copying the
 * nested order's id and number and the three texts unchanged.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import order.OrderTrackingBanner

@JsonClass(generateAdapter = true)
class OrderTrackingBannerDto(
    @Json(name = "tracking_state")
    val trackingState: String,
    @Json(name = "order")
    val order: OrderEntryPointOrderDto,
    @Json(name = "text")
    val text: String,
    @Json(name = "subtext")
    val subtext: String,
    @Json(name = "button_text")
    val buttonText: String
) {
    fun toBanner(): OrderTrackingBanner = OrderTrackingBanner(
        trackingState = try {
            // The string is uppercased before the lookup, so "none" and "NONE" both match. An
            // unknown or empty value makes valueOf throw, and the result falls back to NONE
            // instead of failing the conversion.
            OrderTrackingBanner.TrackingState.valueOf(trackingState.uppercase())
        } catch (ex: IllegalArgumentException) {
            OrderTrackingBanner.TrackingState.NONE
        },
        order = OrderTrackingBanner.Order(
            id = order.id,
            number = order.number
        ),
        text = text,
        subtext = subtext,
        buttonText = buttonText
    )
}
