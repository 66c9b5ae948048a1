package com.melvotec.consumer.library.payments.model

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both id and type are required strings; nothing checks their content.
 */
@JsonClass(generateAdapter = true)
class SetPaymentMethodAsRequestDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String
)
