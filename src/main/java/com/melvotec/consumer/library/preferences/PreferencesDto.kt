/*
 * Holds a preferences payload: a version number, a step count, the list of questions and optional
 * translated labels.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreferencesDto(
    @Json(name = "version") val version: Int,
    @Json(name = "totalSteps") val totalSteps: Int,
    @Json(name = "questions") val questions: List<QuestionDto>,
    @Json(name = "translations") val translations: TranslationsDto?,
)
