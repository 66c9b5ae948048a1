package com.melvotec.consumer.repository.userprofile.pub

/** A profile's phone number: calling code and number. */
data class PhoneNumber(
    val countryCode: String,
    val number: String,
)
