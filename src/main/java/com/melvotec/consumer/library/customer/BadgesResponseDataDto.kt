package com.melvotec.consumer.library.customer

import Wr.j_2
import Wr.m_2

/**
 * eligible and monthlyBadges have no defaults and must always be passed. fab and translations
 * default to null.
 */
@m_2(generateAdapter = true)
public class BadgesResponseDataDto(
    @j_2(name = "eligible")
    public val eligible: Boolean,
    @j_2(name = "fab")
    public val fab: PelleRenDto? = null,
    @j_2(name = "monthlyBadges")
    public val monthlyBadges: List<BadgeDto>?,
    @j_2(name = "translations")
    public val translations: BadgeTranslationsDto? = null,
)
