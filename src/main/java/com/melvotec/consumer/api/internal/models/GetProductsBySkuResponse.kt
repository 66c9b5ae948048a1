package com.melvotec.consumer.api.internal.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * products is required, and each element is read by the adapter Moshi supplies for ProductDto.
 */
@JsonClass(generateAdapter = true)
data class GetProductsBySkuResponse(
    @Json(name = "products") val products: List<ProductDto>,
)
