/*
 * Holds one product info entry that may carry a paragraph, a table, both or neither.
 */
package com.melvotec.consumer.library.pdp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ProductInfoDto(
    @Json(name = "paragraph") val paragraph: ParagraphDto?,
    @Json(name = "table") val table: TableDto?,
)
