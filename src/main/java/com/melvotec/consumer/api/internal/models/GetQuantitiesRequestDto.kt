package com.melvotec.consumer.api.internal.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * The serialized key is product_skus, not the property name productSKUs.
 */
@JsonClass(generateAdapter = true)
class GetQuantitiesRequestDto(
    @Json(name = "product_skus") val productSKUs: List<String>,
)
