package com.melvotec.consumer.library.pdp

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root DTO for the PDP API response.
 */
@JsonClass(generateAdapter = true)
internal class PdpResponseDto(
    @Json(name = "product") val product: ProductDto,
    @Json(name = "config") val config: ConfigDto?,
    @Json(name = "header") val header: HeaderDto,
    @Json(name = "sections") val sections: List<PdpSectionDto>,
)
