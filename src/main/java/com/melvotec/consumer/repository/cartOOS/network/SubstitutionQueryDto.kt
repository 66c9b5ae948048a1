/*
 * One substitution query: a product sku and a requested quantity, sent as the keys sku and
 * requested_quantity.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SubstitutionQueryDto(
    @Json(name = "sku") val sku: String,
    @Json(name = "requested_quantity") val requestedQuantity: Int,
)
