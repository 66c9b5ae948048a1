/*
 * Moshi model whose only field is a required list of DynamicOrderAgainSectionDto read from
 * sections.
 */
package com.melvotec.consumer.library.orderagain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OrderAgainDto(
    @Json(name = "sections") val sections: List<DynamicOrderAgainSectionDto>,
)
