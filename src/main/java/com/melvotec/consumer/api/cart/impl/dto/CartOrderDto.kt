/*
 * Holds order details from the cart JSON; every field is nullable, so each key may be null or
 * missing without making parsing fail.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartOrderDto(
    @Json(name = "id") val id: String?,
    @Json(name = "number") val number: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "firstOrder") val firstOrder: Boolean?,
    @Json(name = "isHighValueFirstOrder") val isHighValueFirstOrder: Boolean?,
    @Json(name = "userCategory") val userCategory: String?
)
