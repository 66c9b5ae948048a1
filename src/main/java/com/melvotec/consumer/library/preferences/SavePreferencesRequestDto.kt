/*
 * Request body that carries the list of answers to save under "answers".
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SavePreferencesRequestDto(
    @Json(name = "answers") val answers: List<AnswerDto>,
)
