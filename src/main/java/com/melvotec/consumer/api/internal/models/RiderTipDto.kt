/*
 * Wraps a single required PriceV2Dto, stored under the JSON key "price".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RiderTipDto(
    val price: PriceV2Dto,
)
