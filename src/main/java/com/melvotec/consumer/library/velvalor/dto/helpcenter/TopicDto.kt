/*
 * One help-center topic: a required title and action string, plus optional action data.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicDto(
    @Json(name = "title") val title: String,
    @Json(name = "action") val action: String,
    @Json(name = "action_data") val actionData: ActionDataDto?
)
