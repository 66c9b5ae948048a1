/*
 * Holder for the required customer object that CustomerProfileDto carries under its data key.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataDto(
    @Json(name = "customer") val customer: CustomerDto
)
