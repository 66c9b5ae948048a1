/*
 * Carries one server flag telling whether the user's SMS verification is complete.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserStatusDto(
    @Json(name = "is_sms_verified")
    val isSmsVerified: Boolean,
)
