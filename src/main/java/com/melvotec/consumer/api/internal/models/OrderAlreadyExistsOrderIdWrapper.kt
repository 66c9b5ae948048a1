/*
 * Holds an optional order id string, read from the JSON key "id".
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OrderAlreadyExistsOrderIdWrapper(
        val id: String?
)
