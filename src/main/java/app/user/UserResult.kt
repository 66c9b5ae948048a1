package app.user

import com.melvotec.consumer.repository.userprofile.pub.UserProfile

/**
 * InvalidUser is kept apart from GeneralError, whose reason may be null.
 */
sealed class UserResult {
    data class Success(val user: UserProfile) : UserResult()
    data object InvalidUser : UserResult()
    data class GeneralError(val reason: String?) : UserResult()
}
