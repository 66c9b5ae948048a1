package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The single field is required; an object without productSku fails parsing.
 */
@JsonClass(generateAdapter = true)
class CartCampaignLineItemDto(
    @Json(name = "productSku")
    val productSku: String,
)
