/*
 * Holds an optional error code string, left null when the key is absent or null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorCodeWrapper(
    val code: String?
)
