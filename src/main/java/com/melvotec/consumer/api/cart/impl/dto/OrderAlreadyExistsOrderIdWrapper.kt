/*
 * Wraps the required id string of an order in an error body.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderAlreadyExistsOrderIdWrapper(
    val id: String,
)
