/*
 * Holds one voucher read from JSON: code, title, subtitle, terms and applicability are required,
 * while rejection reason, expiry and the is_oos flag may be null or absent; expiry stays a raw
 * string.
 */
package com.melvotec.consumer.library.deals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DealsVoucherDto(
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
