/*
 * Request body carrying one required rider tip price under the riderTip key.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateRiderTipRequestDto(
	@Json(name = "riderTip")
	val riderTip: CartPriceDto,
)
