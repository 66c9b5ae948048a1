package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * areas reads "delivery_areas". The list is required but may be empty.
 */
@JsonClass(generateAdapter = true)
public class DeliveryCityDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "delivery_areas") val areas: List<DeliveryAreaDto>,
)
