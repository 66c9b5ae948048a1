/*
 * Holds one order step: an icon string, a required title, and an optional message and time, all
 * three sharing the OrderStepTextFieldDto shape.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderStepDto(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "title")
    val title: OrderStepTextFieldDto,
    @Json(name = "message")
    val message: OrderStepTextFieldDto?,
    @Json(name = "time")
    val time: OrderStepTextFieldDto?
)
