/*
 * Holds a billing address in which city, postal code, street and country code are required, and
 * only the house number may be null.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionAddressDto(
@Json(name = "city") public val city: String,
@Json(name = "houseNumber") public val houseNumber: String?,
@Json(name = "postalCode") public val postalCode: String,
@Json(name = "street") public val street: String,
@Json(name = "countryCode") public val countryCode: String)
