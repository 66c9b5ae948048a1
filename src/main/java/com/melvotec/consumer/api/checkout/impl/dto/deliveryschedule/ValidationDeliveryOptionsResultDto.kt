/*
 * Outcome of validating delivery options: a required isValid flag plus an optional error and an
 * optional delivery options list, each defaulting to null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidationDeliveryOptionsResultDto(
    @Json(name = "is_valid")
    val isValid: Boolean,

    @Json(name = "error")
    val error: ValidationDeliveryOptionsErrorDto? = null,

    @Json(name = "delivery_options")
    val deliveryOptions: List<CheckoutDeliveryOptionV2Dto>? = null,
)
