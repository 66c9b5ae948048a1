/*
 * Describes a hub closure. Its case is required and maps to a ClosureType, while the icon, title,
 * message and button title text fields are all optional.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import product.mapping.ClosureType

@JsonClass(generateAdapter = true)
class HubClosureDto(
    @Json(name = "case") val caseDto: ClosureType,
    @Json(name = "icon") val icon: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "button_title") val buttonTitle: String?,
)
