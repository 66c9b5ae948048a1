/*
 * Feedback from JSON: a required rating, two lists of selected strings defaulting to empty lists,
 * and free text defaulting to an empty string.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackDto(
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "improvements_selected")
    val improvementsSelected: List<String>? = emptyList(),
    @Json(name = "went_well_selected")
    val wentWellSelected: List<String>? = emptyList(),
    @Json(name = "additional_feedback")
    val additionalFeedback: String = ""
)
