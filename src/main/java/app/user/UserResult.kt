package app.user

import app.auth.session.UserProfile

/**
 * InvalidUser is kept apart from GeneralError, whose reason may be null.
 */
sealed class UserResult {
    data class Success(val user: UserProfile) : UserResult()
    data object InvalidUser : UserResult()
    data class GeneralError(val reason: String?) : UserResult()
}
