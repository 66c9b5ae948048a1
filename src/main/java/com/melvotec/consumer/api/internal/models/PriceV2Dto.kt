/*
 * Holds an integer centAmount and a currency string, both required when decoded.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceV2Dto(
    val centAmount: Int,
    val currency: String,
)
