/*
 * Holds one key and value pair of strings, both required to be non-null.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RowDto(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String,
)
