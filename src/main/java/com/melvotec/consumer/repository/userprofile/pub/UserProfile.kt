package com.melvotec.consumer.repository.userprofile.pub

/**
 * The signed-in customer's profile as the account screens and the chat show it; phone number and
 * preference answers may be missing.
 */
data class UserProfile(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: PhoneNumber?,
    val preferences: List<ProfileEntry>?,
) {
    /** The phone number with its country code, as one string; null without a number. */
    val fullPhoneNumber: String?
        get() = phoneNumber?.let { it.countryCode + it.number }

    /** True when the customer has answered at least one preference question. */
    fun hasPreferences(): Boolean = !preferences.isNullOrEmpty()
}
