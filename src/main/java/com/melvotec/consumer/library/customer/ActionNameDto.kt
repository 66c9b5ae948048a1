/*
 * Holds required firstName and lastName strings read from JSON keys of those names.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActionNameDto(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,
)
