/*
 * Holds one campaign line item, identified only by its product SKU string.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartCampaignLineItemDto(
    @Json(name = "productSku")
    val productSku: String,
)
