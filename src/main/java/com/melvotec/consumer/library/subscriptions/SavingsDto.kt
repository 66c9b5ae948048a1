/*
 * Wraps one required total savings amount, given as a SubscriptionPriceDto.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SavingsDto(
@Json(name = "total") public val total: SubscriptionPriceDto)
