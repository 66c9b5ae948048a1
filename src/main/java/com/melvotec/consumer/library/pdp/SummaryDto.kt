/*
 * Holds a product summary payload: title, stock flag and current price are required, while the
 * labels and the price extras may be null.
 */
package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.LabelProductInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * SummaryDtoJsonAdapter converts this class and rejects nulls for its non-null properties before
 * this constructor is reached.
 */
@JsonClass(generateAdapter = true)
class SummaryDto(
    @Json(name = "title") val title: String,
    @Json(name = "label") val label: LabelProductInfoDto?,
    @Json(name = "labels") val labels: List<LabelProductInfoDto>?,
    @Json(name = "isOutOfStock") val isOutOfStock: Boolean,
    @Json(name = "currentPrice") val currentPrice: String,
    @Json(name = "originalPrice") val originalPrice: String?,
    @Json(name = "pricePerUnit") val pricePerUnit: String?,
    @Json(name = "deposit") val deposit: String?,
    @Json(name = "packagingFee") val packagingFee: String?
)
