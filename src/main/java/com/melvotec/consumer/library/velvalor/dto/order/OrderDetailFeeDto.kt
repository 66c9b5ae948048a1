/*
 * Carries one entry from an order's fees list: type, name and price, all required.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.PriceDto

@JsonClass(generateAdapter = true)
class OrderDetailFeeDto(
    val type: String,
    val name: String,
    val price: PriceDto,
)
