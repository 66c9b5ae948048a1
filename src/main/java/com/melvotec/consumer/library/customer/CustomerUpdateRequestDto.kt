/*
 * Request body that carries one required action under the action key.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerUpdateRequestDto(
    @Json(name = "action") val action: ActionDto
)
