package verification

import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

internal class ProfileReader(private val userProfileRepository: UserProfileRepository) {

    /**
     * Returns the repository result unchanged, including failures.
     */
    suspend fun readProfile(): Result<UserProfile> {
        return userProfileRepository.loadProfile()
    }
}
