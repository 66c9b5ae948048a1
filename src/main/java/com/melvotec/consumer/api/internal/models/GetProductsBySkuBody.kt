/*
 * Request body that carries the SKUs to look up, under the key skus.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductsBySkuBody(
    @Json(name = "skus") val skus: List<String>,
)
