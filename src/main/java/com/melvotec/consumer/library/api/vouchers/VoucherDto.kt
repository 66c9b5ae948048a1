/*
 * Describes a voucher. code, title, sub_title, terms and is_applicable are required, while
 * rejection_reason, expires_at and is_oos may be null. @Json maps each snake_case key, such as
 * sub_title to subtitle.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "is_applicable")
    val isApplicable: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "sub_title")
    val subtitle: String,
    @Json(name = "rejection_reason")
    val rejectionReason: String?,
    @Json(name = "terms")
    val terms: String,
    @Json(name = "expires_at")
    val expiresAt: String?,
    @Json(name = "is_oos")
    val isOOS: Boolean?,
)
