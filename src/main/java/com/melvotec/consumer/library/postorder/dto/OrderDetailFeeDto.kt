package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.PriceDto
import com.squareup.moshi.JsonClass

/**
 * Represents a fee in the order details.
 * @property type the type of the fee.
 * @property name the name of the fee.
 * @property price the price of the fee.
 */
@JsonClass(generateAdapter = true)
public class OrderDetailFeeDto(
    public val type: String,
    public val name: String,
    public val price: PriceDto,
)
