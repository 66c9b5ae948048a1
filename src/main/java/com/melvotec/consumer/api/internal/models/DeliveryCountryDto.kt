/*
 * A delivery country with a required id, a name and its cities, each of which carries its own
 * delivery areas.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DeliveryCountryDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "cities") val cities: List<DeliveryCityDto>,
)
