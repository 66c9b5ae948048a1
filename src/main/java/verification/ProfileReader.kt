/*
 * Fetches the user profile with shouldCache set to true and passes the repository's Result through
 * unchanged.
 */
package verification

import com.melvotec.consumer.repository.userprofile.pub.UserProfile
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class ProfileReader(private val userProfileRepository: UserProfileRepository) {

    suspend fun readProfile(): Result<UserProfile> {
        return userProfileRepository.getProfile(shouldCache = true)
    }
}
