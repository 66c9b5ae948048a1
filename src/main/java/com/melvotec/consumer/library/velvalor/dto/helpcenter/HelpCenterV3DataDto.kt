/*
 * Moshi model whose only required field is the sections list. Title, subtitle, order detail and
 * the reasons list are optional and may be null.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.melvotec.consumer.library.velvalor.dto.order.OrderDetailDto
import com.melvotec.consumer.library.velvalor.dto.order.ReasonsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class HelpCenterV3DataDto(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "order") val order: OrderDetailDto?,
    @Json(name = "sections") val sections: List<SectionDto>,
    @Json(name = "reasons") val reasons: List<ReasonsDto>?,
)
