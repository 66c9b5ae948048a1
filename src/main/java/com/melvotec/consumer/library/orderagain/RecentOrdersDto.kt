/*
 * Holds a titled group of RecentOrderDto entries read from JSON, with an optional tracking type
 * and an optional button; the JSON key orders fills the recentOrders property.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

@JsonClass(generateAdapter = true)
class RecentOrdersDto(
    @Json(name = "trackingType")
    val trackingType: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "orders")
    val recentOrders: DtoList<RecentOrderDto>,
    @Json(name = "button")
    val button: ButtonDto?,
)
