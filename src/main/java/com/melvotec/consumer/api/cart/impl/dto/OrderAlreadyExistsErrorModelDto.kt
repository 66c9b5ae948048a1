/*
 * Error body holding an optional error code and an optional existing order id.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderAlreadyExistsErrorModelDto(
    val error: ErrorCodeWrapper?,
    val order: OrderAlreadyExistsOrderIdWrapper?,
)
