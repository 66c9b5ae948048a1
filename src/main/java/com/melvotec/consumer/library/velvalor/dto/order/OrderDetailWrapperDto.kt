/*
 * Holds one order's id, number and lines from JSON, with refundable falling back to false when its
 * key is absent.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderDetailWrapperDto(
    @Json(name = "id") val id: String,
    @Json(name = "number") val number: String,
    @Json(name = "lines") val productWrappers: List<ProductWrapperDto>,
    @Json(name = "refundable") val refundable: Boolean = false
)
