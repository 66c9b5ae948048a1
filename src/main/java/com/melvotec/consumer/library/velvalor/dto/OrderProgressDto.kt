/*
 * Carries an order's progress display data: a title, a subtitle, an integer progress, an eta
 * object and whether the courier is a partner, all required.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProgressDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "progress")
    val progress: Int,
    @Json(name = "eta")
    val eta: EtaDto,
    @Json(name = "is_partner_courier")
    val isPartnerCourier: Boolean,
)
