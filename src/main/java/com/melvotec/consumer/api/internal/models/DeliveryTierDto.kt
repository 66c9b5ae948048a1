/*
 * Pairs two required prices, a minimum order value and a delivery price.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DeliveryTierDto(
    val minimumOrderValue: PriceV2Dto,
    val deliveryPrice: PriceV2Dto
)
