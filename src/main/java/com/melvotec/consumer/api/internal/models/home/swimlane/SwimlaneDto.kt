/*
 * Describes a swimlane in which only layoutTrackingId is required. Two properties differ from
 * their JSON keys: "products" fills productList and "trackingType" fills swimlaneName.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SwimlaneDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "products")
    val productList: HomeProductListDto?,
    @Json(name = "button")
    val button: ButtonDto?,
    @Json(name = "trackingType")
    val swimlaneName: String?,
)
