/*
 * Outcomes of reading the profile with a token: the saved user, a refused token, or another
 * failure.
 */
package authapi

import app.auth.session.User

sealed class LoginResult {
    data class SuccessResult(val user: User) : LoginResult()

    /**
     * The backend refused the token.
     */
    data object InvalidUserResult : LoginResult()

    data class GeneralErrorResult(val reason: String?) : LoginResult()
}
