/*
 * Wraps the badges response: a required eligibility flag, a badge list that may be null, and the
 * fab settings and translations, which default to null when omitted.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class BadgesResponseDataDto(
    @Json(name = "eligible")
    public val eligible: Boolean,
    @Json(name = "fab")
    public val fab: PelleRenDto? = null,
    @Json(name = "monthlyBadges")
    public val monthlyBadges: List<BadgeDto>?,
    @Json(name = "translations")
    public val translations: BadgeTranslationsDto? = null,
)
