/*
 * JSON response holding a required, non-null list of substitute entries under the key data.
 */
package com.melvotec.consumer.repository.cartOOS.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FetchSubstitutesResultDto(
    @Json(name = "data") val data: List<SubstituteDto>,
)
