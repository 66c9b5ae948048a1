/*
 * Holds a help center response with an optional title, a required date and a required list of
 * sections.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterTopicsDto(

    @Json(name = "title")
    val title: String?,

    @Json(name = "date")
    val date: String,

    @Json(name = "sections")
    val sections: List<HelpCenterSectionDto>
)
