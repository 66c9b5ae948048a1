/*
 * Customer record in which name and email are required while phone number and preferences may be
 * null; Moshi generates its adapter.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerDto(
    @Json(name = "phoneNumber") val phoneNumber: PhoneNumberDto?,
    @Json(name = "name") val name: NameDto,
    @Json(name = "email") val email: EmailDto,
    @Json(name = "preferences") val preferences: PreferencesDto?,
)
