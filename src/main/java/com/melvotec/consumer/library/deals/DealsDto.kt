package com.melvotec.consumer.library.deals

import app.typeinfo.Json
import app.typeinfo.JsonClass
import com.melvotec.consumer.api.internal.models.home.CollectionDto

/**
 * Both lists are required; a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
class DealsDto(
    @Json(name = "vouchers")
    val vouchers: List<DealsVoucherDto>,
    @Json(name = "collections")
    val collections: List<CollectionDto>
)
