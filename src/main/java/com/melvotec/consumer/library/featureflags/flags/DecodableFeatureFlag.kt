/*
 * Groups decodable flag types; DummyValue is decoded by Moshi from JSON, with keys property_1 and
 * property_2 mapped to a string and an int.
 */
package com.melvotec.consumer.library.featureflags.flags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal object DecodableFeatureFlag {

    object DummyDecodableFlag {

        @JsonClass(generateAdapter = true)
        data class DummyValue(
            @Json(name = "property_1") val property1: String,
            @Json(name = "property_2") val property2: Int
        )
    }

}
