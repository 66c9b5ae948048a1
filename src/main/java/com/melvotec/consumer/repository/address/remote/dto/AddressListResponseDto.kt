/*
 * Wraps the address_list JSON array as a list of AddressListItemDto entries.
 */
package com.melvotec.consumer.repository.address.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressListResponseDto(
    @Json(name = "address_list") val addressList: List<AddressListItemDto>,
)
