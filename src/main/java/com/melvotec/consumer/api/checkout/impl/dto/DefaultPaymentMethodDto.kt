/*
 * Default payment method: type and name are required strings, while brand, holderName, pspToken
 * and lastFour may be null or absent.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DefaultPaymentMethodDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "holderName")
    val holderName: String?,
    @Json(name = "pspToken")
    val pspToken: String?,
    @Json(name = "lastFour")
    val lastFour: String?
)
