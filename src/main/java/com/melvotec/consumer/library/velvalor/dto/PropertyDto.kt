/*
 * Name-value pair from JSON, where value may be any non-null JSON type.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PropertyDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: Any
)
