/*
 * Wraps a single cart under the "cart" key of a response body.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartV2ResponseDto(val cart: CartV2Dto)
