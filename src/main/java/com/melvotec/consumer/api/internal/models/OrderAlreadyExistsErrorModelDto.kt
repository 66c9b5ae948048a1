/*
 * Bundles an optional error-code object and an optional order-id object from one JSON error body.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OrderAlreadyExistsErrorModelDto(
        val error: ErrorCodeWrapper?,
        val order: OrderAlreadyExistsOrderIdWrapper?
)
