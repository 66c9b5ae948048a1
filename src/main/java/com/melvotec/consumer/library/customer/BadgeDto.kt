package com.melvotec.consumer.library.customer

import Wr.j_2
import Wr.m_2

/**
 * Only descriptionFab, voucherState and voucherCode may be null. The two voucher fields alone have
 * defaults, so callers must always pass descriptionFab, even as null. progress and target carry no
 * range check.
 */
@m_2(generateAdapter = true)
public class BadgeDto(
    @j_2(name = "slug")
    public val slug: String,
    @j_2(name = "title")
    public val title: String,
    @j_2(name = "imageUrl")
    public val imageUrl: String,
    @j_2(name = "description")
    public val description: String,
    @j_2(name = "descriptionShort")
    public val descriptionShort: String,
    @j_2(name = "descriptionCompleted")
    public val descriptionCompleted: String,
    @j_2(name = "descriptionFab")
    public val descriptionFab: String?,
    @j_2(name = "progress")
    public val progress: Int,
    @j_2(name = "target")
    public val target: Int,
    @j_2(name = "progressText")
    public val progressText: String,
    @j_2(name = "ctaInProgress")
    public val ctaInProgress: String,
    @j_2(name = "ctaCompleted")
    public val ctaCompleted: String,
    @j_2(name = "ctaExpired")
    public val ctaExpired: String,
    @j_2(name = "ctaRedeemed")
    public val ctaRedeemed: String,
    @j_2(name = "ctaClose")
    public val ctaClose: String,
    @j_2(name = "voucherState")
    public val voucherState: String? = null,
    @j_2(name = "voucherCode")
    public val voucherCode: String? = null,
)
