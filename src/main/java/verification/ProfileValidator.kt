package verification

import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class ProfileValidator(private val userProfileRepository: UserProfileRepository) {

    /**
     * Fetches with shouldCache = true. A whitespace-only name counts as missing, and a repository
     * failure is passed on as a failure rather than as false.
     */
    suspend fun isProfileComplete(): Result<Boolean> =
        userProfileRepository.getProfile(shouldCache = true).fold(
            onSuccess = { profile ->
                with(profile) {
                    Result.success(firstName.isNotBlank() && lastName.isNotBlank())
                }
            },
            onFailure = { Result.failure(it) },
        )
}
