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
    /** True when the customer has answered at least one preference question. */
    fun hasPreferences(): Boolean = !preferences.isNullOrEmpty()
}
