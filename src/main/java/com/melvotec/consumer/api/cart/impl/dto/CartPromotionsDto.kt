package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Wraps the campaign list. The key is required, but the list may be empty.
 */
@JsonClass(generateAdapter = true)
class CartPromotionsDto(
    @Json(name = "campaigns") val campaigns: List<CartCampaignDto>
)
