/*
 * Order reference from JSON: required "id" and "number", both kept as strings.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderEntryPointOrderDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "number")
    val number: String
)
