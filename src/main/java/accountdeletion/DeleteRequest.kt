package accountdeletion

import api.ApiResult
import api.SignUpDataSource

/**
 * Asks the backend to delete the signed-in user's account (DELETE users/v1/me). A refusal from the
 * backend (the deletion is already requested or not allowed) fails with [DeleteRequestException];
 * a failed call fails with its exception. The user repository's fetchSignUpStatus is that call.
 */
class DeleteRequest(
    private val service: SignUpDataSource,
) {
    suspend fun execute(): Result<Unit> =
        when (val result = service.fetchSignUpStatus()) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Error -> Result.failure(DeleteRequestException(result.error.message))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
}
