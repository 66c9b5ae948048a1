package app.user

import authapi.AuthApi
import authapi.LoginResult

/**
 * The session rests on the backend token (Firebase Auth stands in with no user): the ID token the
 * backend took at social sign-up signs in as the session token, and the signed-in user is the result.
 */
class AuthSocialLoginClient(private val authApi: AuthApi) : SocialLoginClient {
    override suspend fun fetchUser(idToken: String): UserResult =
        when (val result = authApi.resolveUser(idToken)) {
            is LoginResult.SuccessResult -> UserResult.Success(result.user)
            LoginResult.InvalidUserResult -> UserResult.InvalidUser
            is LoginResult.GeneralErrorResult -> UserResult.GeneralError(result.reason)
        }
}
