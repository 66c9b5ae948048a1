/*
 * Carries a single required enabled flag read from JSON.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PelleRenDto(
    @Json(name = "enabled")
    public val enabled: Boolean,
)
