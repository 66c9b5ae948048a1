package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * A single required customer object; an absent key fails parsing.
 */
@JsonClass(generateAdapter = true)
class DataDto(
    @Json(name = "customer") val customer: CustomerDto
)
