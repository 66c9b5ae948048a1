package userapi

import api.ApiResult
import api.callApi
import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.api.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UserApiClient over the user service; the request runs on the IO dispatcher.
 */
class UserServiceClient(
    private val service: UserService,
    private val flinkLogger: RemoteLogger,
) : UserApiClient {
    override suspend fun verifyEmail(locale: String): ApiResult<Unit> = withContext(Dispatchers.IO) {
        callApi(service.verifyEmail(locale), flinkLogger) { }
    }
}
