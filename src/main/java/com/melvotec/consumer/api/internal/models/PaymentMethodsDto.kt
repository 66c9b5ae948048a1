/*
 * Holds optional apiKey and config strings, stored under JSON keys of the same names.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PaymentMethodsDto(
    val apiKey: String?,
    val config: String?,
)
