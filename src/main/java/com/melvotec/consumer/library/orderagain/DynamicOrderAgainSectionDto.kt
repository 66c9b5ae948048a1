/*
 * Moshi model of one section with three optional parts; the JSON keys highlightedItems and
 * orderHistory map to highlightedProducts and recentOrders.
 */
package com.melvotec.consumer.library.orderagain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DynamicOrderAgainSectionDto(
    @Json(name = "highlightedItems")
    val highlightedProducts: HighlightedProductsDto?,
    @Json(name = "recentProducts")
    val recentProducts: RecentProductsDto?,
    @Json(name = "orderHistory")
    val recentOrders: RecentOrdersDto?,
)
