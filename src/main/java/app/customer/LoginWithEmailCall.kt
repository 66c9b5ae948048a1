/*
 * Logs in with email and password and keeps only the token from the reply, running on the caller's
 * dispatcher.
 */
package app.customer

import api.ApiResult
import api.callApi
import com.melvotec.consumer.library.customer.LoginRequestDto

internal suspend fun CustomerRemoteSource.loginWithEmail(
    email: String,
    password: String,
): ApiResult<String> =
    callApi(
        call = service.loginWithEmail(LoginRequestDto(email, password)),
        logger = flinkLogger,
        mapSuccess = { it.data.token },
    )
