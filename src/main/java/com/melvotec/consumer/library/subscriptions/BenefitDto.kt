package com.melvotec.consumer.library.subscriptions

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * key and label are required; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
class BenefitDto(
    @param:Json(name = "key") val key: String,
    @param:Json(name = "label") val label: String,
    @param:Json(name = "iconUrl") val iconUrl: String?,
)
