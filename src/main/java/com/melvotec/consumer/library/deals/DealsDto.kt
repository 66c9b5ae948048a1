/*
 * Holds the deals payload: a required list of vouchers and a required list of collections, keyed
 * by those JSON names.
 */
package com.melvotec.consumer.library.deals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melvotec.consumer.api.internal.models.home.CollectionDto

@JsonClass(generateAdapter = true)
class DealsDto(
    @Json(name = "vouchers")
    val vouchers: List<DealsVoucherDto>,
    @Json(name = "collections")
    val collections: List<CollectionDto>
)
