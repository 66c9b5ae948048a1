/*
 * Holds a table with an optional title and a required list of RowDto rows, which may be empty.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TableDto(
    @Json(name = "title") val title: String?,
    @Json(name = "rows") val rows: List<RowDto>,
)
