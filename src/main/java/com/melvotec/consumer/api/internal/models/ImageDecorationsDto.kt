/*
 * Holds image decoration data in two fields, both allowed to be null or absent.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageDecorationsDto(
    @Json(name = "brandIcon") val brandIcon: String?,
    @Json(name = "attributes") val attributes: List<String>?
)
