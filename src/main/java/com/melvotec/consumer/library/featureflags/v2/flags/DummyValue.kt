/*
 * Pairs a string and an integer, which map to the JSON keys property_1 and property_2.
 */
package com.melvotec.consumer.library.featureflags.v2.flags

import com.squareup.moshi.Json

data class DummyValue(
    @Json(name = "property_1") val property1: String,
    @Json(name = "property_2") val property2: Int,
)
