/*
 * Describes one ordered product line for JSON. id, kept in legacyId, and thumbnail may be null or
 * absent, while the other fields are required.
 */
package com.melvotec.consumer.repository.order.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductWrapperEntity(
    @Json(name = "id") val legacyId: String? = null,
    @Json(name = "sku") val sku: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Long,
    @Json(name = "total_price") val totalPrice: PriceEntity,
    @Json(name = "unit_price") val unitPrice: PriceEntity,
    @Json(name = "thumbnail") val thumbnail: String?,
)
