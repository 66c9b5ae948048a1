/*
 * Moshi model holding one required, non-null email string under the key email.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class IntercomUserHashBodyDto(
    @Json(name = "email") val email: String,
)
