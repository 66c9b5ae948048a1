package accountdeletion

import api.ApiResult
import api.callApi
import app.cart.measurement.RemoteLogger
import com.melvotec.consumer.api.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the backend to delete the signed-in user's account (DELETE users/v1/me). A refusal from the
 * backend (the deletion is already requested or not allowed) fails with [DeleteRequestException];
 * a failed call fails with its exception.
 */
class DeleteRequest(
    private val service: UserService,
    private val logger: RemoteLogger,
) {
    suspend fun execute(): Result<Unit> =
        when (val result = withContext(Dispatchers.IO) { callApi(service.deleteAccount(), logger) { } }) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Error -> Result.failure(DeleteRequestException(result.error.message))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
}
