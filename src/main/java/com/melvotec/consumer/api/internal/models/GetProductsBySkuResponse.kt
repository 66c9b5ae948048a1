/*
 * Response holding the products returned for a SKU lookup, read from the key products.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductsBySkuResponse(
    @Json(name = "products") val products: List<ProductDto>,
)
