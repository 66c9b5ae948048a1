/*
 * Holds a decision id and a product id list from JSON; both, and each element, may be null.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SponsoredProductsResultDto(
    @Json(name = "decisionId") val decisionId: String?,
    @Json(name = "sponsoredProductIds") val sponsoredProductIds: List<String?>?,
)
