/*
 * Declares suspend sign-up calls for status check, name update and code submission, each returning
 * an ApiResult.
 */
package api

interface SignUpDataSource {

    suspend fun fetchSignUpStatus(): ApiResult<Unit>

    suspend fun updateSignUpDetails(
        firstName: String,
        lastName: String,
    ): ApiResult<Any>

    suspend fun submitSignUpCode(
        code: String,
    ): ApiResult<Any>

}
