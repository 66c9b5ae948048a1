/*
 * Carries the single required code string of an error payload.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorCodeWrapper(
    val code: String,
)
