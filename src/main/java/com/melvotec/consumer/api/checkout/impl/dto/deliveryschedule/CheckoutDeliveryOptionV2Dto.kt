/*
 * Describes one checkout delivery option for Moshi: four required strings (selection_key, title,
 * type, state) and three optional text fields that stay null when absent or JSON null.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutDeliveryOptionV2Dto(

    @Json(name = "selection_key")
    val selectionKey: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "state")
    val state: String,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "fee_description")
    val feeDescription: String?,

    @Json(name = "discount_description")
    val discountDescription: String?,
)
