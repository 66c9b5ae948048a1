/*
 * Wraps the JSON object whose address_list key holds the required list of saved addresses.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddressListResponseDto(
    @Json(name = "address_list") val addressList: List<AddressListItemDto>
)
