package com.melvotec.consumer.library.customer

import Wr.j_2
import Wr.m_2

/**
 * Every field is nullable and none has a default, so a constructor call must name all eleven,
 * passing null where a value is absent.
 */
@m_2(generateAdapter = true)
public class BadgeTranslationsDto(
    @j_2(name = "listHeader")
    public val listHeader: String?,
    @j_2(name = "listDescription")
    public val listDescription: String?,
    @j_2(name = "remainingTime")
    public val remainingTime: String?,
    @j_2(name = "emptyHeader")
    public val emptyHeader: String?,
    @j_2(name = "emptyDescription")
    public val emptyDescription: String?,
    @j_2(name = "emptyButton")
    public val emptyButton: String?,
    @j_2(name = "faq")
    public val faq: String?,
    @j_2(name = "faqClickablePart")
    public val faqClickablePart: String?,
    @j_2(name = "faqLink")
    public val faqLink: String?,
    @j_2(name = "fabViewDetails")
    public val fabViewDetails: String?,
    @j_2(name = "fabViewNow")
    public val fabViewNow: String?,
)
