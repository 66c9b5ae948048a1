/*
 * Holds seven optional strings, each read from the JSON key of the same name. Because every
 * property is nullable, the Moshi-generated adapter leaves a property null when its key is absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RetentionOfferContentDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "offerDescription")
    val offerDescription: String?,
    @Json(name = "disclaimer")
    val disclaimer: String?,
    @Json(name = "daysLabel")
    val daysLabel: String?,
    @Json(name = "acceptCta")
    val acceptCta: String?,
    @Json(name = "declineCta")
    val declineCta: String?
)
