/*
 * Holds three required strings, headline, body and label, read from JSON keys of the same names.
 */
package com.melvotec.consumer.library.collection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyCollectionStateDto(
    @Json(name = "headline")
    val headline: String,

    @Json(name = "body")
    val body: String,

    @Json(name = "label")
    val label: String,
)
