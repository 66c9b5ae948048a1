package com.melvotec.consumer.repository.cartOOS.network

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Request body. As a data class, instances with equal query lists compare equal.
 */
@JsonClass(generateAdapter = true)
internal data class SubstitutesRequestBody(
    @Json(name = "queries") val queries: List<SubstitutionQueryDto>,
)
