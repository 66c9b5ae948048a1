package verification

import profile.UserProfile
import profile.UserProfileRepository

internal class ProfileReader(private val userProfileRepository: UserProfileRepository) {

    /**
     * Returns the repository result unchanged, including failures.
     */
    suspend fun readProfile(): Result<UserProfile> {
        return userProfileRepository.loadProfile()
    }
}
