/*
 * Groups the list of delivery options, which must be present and non-null, with two id strings
 * that may be null or missing.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutDeliveryOptionsDto(
    @Json(name = "delivery_options") val deliveryOptions: List<CheckoutDeliveryOptionDto>,
    @Json(name = "asap_id") val asapId: String?,
    @Json(name = "prio_id") val prioId: String?
)
