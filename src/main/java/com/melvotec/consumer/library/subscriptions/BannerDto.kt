/*
 * Holds a banner's type, title and subtitle as read from JSON; each may be null or absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerDto(
    @param:Json(name = "type") val type: String?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subtitle") val subtitle: String?,
)
