/*
 * Wraps the cart's promotion campaigns as a required list of CartCampaignDto.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartPromotionsDto(
    @Json(name = "campaigns") val campaigns: List<CartCampaignDto>
)
