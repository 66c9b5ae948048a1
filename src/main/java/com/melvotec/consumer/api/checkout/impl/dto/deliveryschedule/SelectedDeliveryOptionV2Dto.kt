/*
 * Carries a selected delivery option. selectionKey and type are required, while id and
 * trackingInformation may be null or left out of the JSON.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectedDeliveryOptionV2Dto(
    @Json(name = "id") val id: String?,
    @Json(name = "selection_key") val selectionKey: String,
    @Json(name = "type") val type: String,
    @Json(name = "tracking_information") val trackingInformation: TrackingInformationDto?,
)
