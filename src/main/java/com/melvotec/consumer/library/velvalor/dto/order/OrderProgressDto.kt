/*
 * Holds an order's progress display data, read from snake_case JSON keys, with every property
 * required and non-null.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderProgressDto(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "progress") val progress: Int,
    @Json(name = "eta") val eta: EtaDto,
    @Json(name = "is_partner_courier") val isPartnerCourier: Boolean
)
