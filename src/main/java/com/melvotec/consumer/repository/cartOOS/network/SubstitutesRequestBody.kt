/*
 * Request body holding substitution queries under the key queries; as a data class, it compares by
 * value.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubstitutesRequestBody(
    @Json(name = "queries") val queries: List<SubstitutionQueryDto>,
)
