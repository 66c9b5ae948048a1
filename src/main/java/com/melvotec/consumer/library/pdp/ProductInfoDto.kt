package com.melvotec.consumer.library.pdp

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * paragraph and table are both optional; both, either or neither may be present.
 */
@JsonClass(generateAdapter = true)
internal class ProductInfoDto(
    @Json(name = "paragraph") val paragraph: ParagraphDto?,
    @Json(name = "table") val table: TableDto?,
)
