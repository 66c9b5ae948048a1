/*
 * Delivery contact and address details for an order: eleven string fields, each mapped to a
 * snake_case JSON key.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an empty JSON object yields an instance with all eleven values null.
 */
@JsonClass(generateAdapter = true)
class DeliveryDetailsDto(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "address_id") val addressId: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "additional_address_details") val additionalAddressDetails: String?,
    @Json(name = "delivery_note") val deliveryNote: String?,
    @Json(name = "postal_code") val postalCode: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?
)
