/*
 * Either a user, an invalid-user case, or an error with an optional reason.
 */
package app.user

import app.auth.session.User

sealed class UserResult {
    data class Success(val user: User) : UserResult()
    data object InvalidUser : UserResult()
    data class GeneralError(val reason: String?) : UserResult()
}
