package com.melvotec.consumer.repository.userprofile.pub

/**
 * The signed-in customer's profile: read (cached per user), verification state, and the name and
 * phone number updates.
 */
interface UserProfileRepository {
    fun clearCache()

    suspend fun getProfile(shouldCache: Boolean): Result<UserProfile>

    fun getEmailVerification(): Result<Boolean>

    suspend fun getPhoneVerification(): Result<Boolean>

    suspend fun updateName(firstName: String, lastName: String): Result<Unit>

    suspend fun updatePhoneNumber(
        countryCallingCode: String,
        phoneNumber: String,
        otpCode: String,
        whatsappUpdateConsent: Boolean?,
    ): Result<Unit>
}
