/*
 * Describes one recent order as Moshi reads it from JSON: its id, title, OrderStatus, address
 * text, two optional colour strings, a tracking type and its products held in a DtoList.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import app.orderagain2.OrderStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.ProductDto

/**
 * titleColor and backgroundColor are the only nullable properties, so JSON without any other key
 * cannot build this class.
 */
@JsonClass(generateAdapter = true)
class RecentOrderDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "status")
    val status: OrderStatus,
    @Json(name = "address")
    val address: String,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "trackingType")
    val trackingType: String,
    @Json(name = "products")
    val products: DtoList<ProductDto>
)
