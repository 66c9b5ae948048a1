/*
 * Describes an action whose four fields are all optional and default to null, so an empty JSON
 * object is a valid ActionDto.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActionDto(
    @Json(name = "name")
    val name: ActionNameDto? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: ActionPhoneNumberDto? = null,

    @Json(name = "verificationCode")
    val verificationCode: String? = null,

    @Json(name = "override")
    val override: Boolean? = null,
)
