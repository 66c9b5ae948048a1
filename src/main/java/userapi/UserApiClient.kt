package userapi

import api.ApiResult

/**
 * The signed-in user's account calls (users/v1/me/...) that the use cases make.
 */
interface UserApiClient {
    /**
     * Asks the backend to send the e-mail verification mail again.
     */
    suspend fun verifyEmail(locale: String): ApiResult<Unit>
}
