package com.melvotec.consumer.library.preferences

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Request body for saving. answers is required, but an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
class SavePreferencesRequestDto(
    @Json(name = "answers") val answers: List<AnswerDto>,
)
