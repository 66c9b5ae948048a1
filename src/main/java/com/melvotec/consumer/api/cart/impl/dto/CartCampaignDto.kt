/*
 * Groups campaign line items with an id, a label and the savings amount, all four required.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartCampaignDto(
    @Json(name = "lineItems")
    val lineItems: List<CartCampaignLineItemDto>,
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "savings")
    val savings: CartPriceDto
)
