/*
 * Request body listing the product SKUs whose quantities are wanted, under the key product_skus.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetQuantitiesRequestDto(
    @Json(name = "product_skus") val productSKUs: List<String>,
)
