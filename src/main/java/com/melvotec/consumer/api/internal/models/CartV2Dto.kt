package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CartV2Dto(
    val id: String,
    val lines: List<SimplifiedProductWrapperV2Dto>,
    val voucherCode: String?,
    val priceBreakdown: PriceBreakdownV2Dto?
)
