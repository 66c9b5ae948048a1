/*
 * Wraps the list of AddressDto entries found under the JSON key address_list.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AddressListDto(
    @Json(name = "address_list")
    val list: List<AddressDto>
)
