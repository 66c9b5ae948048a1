package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * total is required and cannot be null. It has no default.
 */
@JsonClass(generateAdapter = true)
public data class SavingsDto(
@Json(name = "total") public val total: SubscriptionPriceDto)
