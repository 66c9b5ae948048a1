package auth

import com.melvotec.consumer.service.auth.VerifyEmailFailedException
import locale.GetLocale
import userapi.ApiResult
import userapi.UserApiClient

class VerifyEmailUseCase(
  private val userApiClient: UserApiClient,
  private val getLocale: GetLocale
) {
  suspend fun verifyEmail(): Result<Unit> {
    val locale = getLocale()
    val result = userApiClient.verifyEmail(locale)

    // API error bodies are replaced by a fixed exception, but transport exceptions are passed
    // through unchanged.
    return when (result) {
      is ApiResult.Error -> Result.failure(VerifyEmailFailedException())
      is ApiResult.Exception -> Result.failure(result.exception)
      is ApiResult.Success -> Result.success(Unit)
    }
  }
}
