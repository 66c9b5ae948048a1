/*
 * Describes one order with its id, its number, line items from the "lines" key, and a refundable
 * flag that defaults to false.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "number")
    val number: String,

    @Json(name = "lines")
    val productWrappers: List<ProductWrapperDto>,

    @Json(name = "refundable")
    val refundable: Boolean = false,

)
