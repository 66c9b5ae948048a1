/*
 * Models one rider tip as a single required price object.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RiderTipDto(
    val price: RiderPriceV2Dto,
)
