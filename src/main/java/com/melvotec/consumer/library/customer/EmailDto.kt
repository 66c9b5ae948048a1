/*
 * Holds one required email address, read from and written to "address".
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailDto(
    @Json(name = "address") val address: String
)
