package userapi

import api.ApiResult

/**
 * Creates an account (POST users/v1/me/sign-up) and hands back the session token the backend
 * issues for it.
 */
interface SignUpClient {
    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        locale: String,
    ): ApiResult<String>
}
