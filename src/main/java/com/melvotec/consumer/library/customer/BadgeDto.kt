/*
 * Holds one badge as it travels in JSON, with every property tied to a key of the same name;
 * BadgeDtoJsonAdapter converts it in both directions and enforces which keys must be present.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only descriptionFab, voucherState and voucherCode accept null. The two voucher fields alone
 * default to null, so Kotlin callers may omit them. The adapter also accepts a payload without
 * descriptionFab, because it passes null through.
 */
@JsonClass(generateAdapter = true)
public class BadgeDto(
    @Json(name = "slug")
    public val slug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "imageUrl")
    public val imageUrl: String,
    @Json(name = "description")
    public val description: String,
    @Json(name = "descriptionShort")
    public val descriptionShort: String,
    @Json(name = "descriptionCompleted")
    public val descriptionCompleted: String,
    @Json(name = "descriptionFab")
    public val descriptionFab: String?,
    @Json(name = "progress")
    public val progress: Int,
    @Json(name = "target")
    public val target: Int,
    @Json(name = "progressText")
    public val progressText: String,
    @Json(name = "ctaInProgress")
    public val ctaInProgress: String,
    @Json(name = "ctaCompleted")
    public val ctaCompleted: String,
    @Json(name = "ctaExpired")
    public val ctaExpired: String,
    @Json(name = "ctaRedeemed")
    public val ctaRedeemed: String,
    @Json(name = "ctaClose")
    public val ctaClose: String,
    @Json(name = "voucherState")
    public val voucherState: String? = null,
    @Json(name = "voucherCode")
    public val voucherCode: String? = null,
)
