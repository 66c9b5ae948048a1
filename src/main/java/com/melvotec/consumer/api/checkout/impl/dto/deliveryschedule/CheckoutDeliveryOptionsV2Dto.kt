/*
 * Wraps the checkout delivery-options payload: a required list of options and an optional selected
 * option.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutDeliveryOptionsV2Dto(

    @Json(name = "delivery_options")
    val deliveryOptions: List<CheckoutDeliveryOptionV2Dto>,

    @Json(name = "selected_delivery_option")
    val selectedDeliveryOption: SelectedDeliveryOptionV2Dto?,
)
