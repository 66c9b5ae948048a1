package userapi

import api.ApiResult
import api.callApi
import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.api.SignUpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SignUpClient over the sign-up service; the request runs on the IO dispatcher.
 */
class SignUpServiceClient(
    private val service: SignUpService,
    private val flinkLogger: RemoteLogger,
) : SignUpClient {
    override suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        locale: String,
    ): ApiResult<String> = withContext(Dispatchers.IO) {
        callApi(
            service.signUp(locale, SignUpService.SignUpRequest(firstName, lastName, email, password)),
            flinkLogger,
        ) { it.accessToken }
    }
}
