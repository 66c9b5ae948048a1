/*
 * Moshi model holding one required, non-null hash string under the key hash.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class IntercomUserHashDto(
    @Json(name = "hash") val hash: String,
)
