/*
 * Profile response that wraps one required data object holding the customer.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerProfileDto(
    @Json(name = "data") val data: DataDto
)
