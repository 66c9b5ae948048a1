/*
 * One search section with four nullable shapes: list, grid, empty or enhanced swimlane, so a
 * section can carry any mix of them.
 */
package com.melvotec.consumer.library.search

import com.melvotec.consumer.api.internal.models.home.swimlane.EnhancedSwimlaneDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DynamicSearchSectionDto(
    @Json(name = "list") val list: ListDto?,
    @Json(name = "grid") val grid: GridDto?,
    @Json(name = "empty") val empty: EmptyDto?,
    @Json(name = "enhancedSwimlane") val enhancedSwimlane: EnhancedSwimlaneDto?
)
