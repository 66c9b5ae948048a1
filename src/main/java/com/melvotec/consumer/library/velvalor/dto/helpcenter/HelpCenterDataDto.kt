/*
 * Holds an optional title, subtitle, OrderDetailDto and reasons list, plus a required list of
 * SectionDto under the key sections.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.ReasonsDto

@JsonClass(generateAdapter = true)
class HelpCenterDataDto(
    @Json(name = "title")
    val title: String?,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "order")
    val order: OrderDetailDto?,

    @Json(name = "sections")
    val sections: List<SectionDto>,

    @Json(name = "reasons")
    val reasons: List<ReasonsDto>?
)
