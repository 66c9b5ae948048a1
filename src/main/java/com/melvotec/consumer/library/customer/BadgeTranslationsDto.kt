/*
 * Holds the display strings for the badge list, each bound to a JSON key of the same name; every
 * one of them is optional.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable without a default, so a Kotlin caller must pass all eleven. Its
 * adapter sends an absent key and an explicit null alike to null.
 */
@JsonClass(generateAdapter = true)
public class BadgeTranslationsDto(
    @Json(name = "listHeader")
    public val listHeader: String?,
    @Json(name = "listDescription")
    public val listDescription: String?,
    @Json(name = "remainingTime")
    public val remainingTime: String?,
    @Json(name = "emptyHeader")
    public val emptyHeader: String?,
    @Json(name = "emptyDescription")
    public val emptyDescription: String?,
    @Json(name = "emptyButton")
    public val emptyButton: String?,
    @Json(name = "faq")
    public val faq: String?,
    @Json(name = "faqClickablePart")
    public val faqClickablePart: String?,
    @Json(name = "faqLink")
    public val faqLink: String?,
    @Json(name = "fabViewDetails")
    public val fabViewDetails: String?,
    @Json(name = "fabViewNow")
    public val fabViewNow: String?,
)
