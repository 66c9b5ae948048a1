/*
 * Submits the sign-up code with the current session id and turns the API outcome into a Kotlin
 * Result.
 */
package auth

import com.melvotec.consumer.service.auth.VerifyEmailFailedException
import api.ApiResult
import session.id.SessionIdSource
import api.SignUpDataSource

class VerifyEmailUseCase(
  private val signUpDataSource: SignUpDataSource,
  private val getLocale: SessionIdSource
) {
  suspend fun verifyEmail(): Result<Unit> {
    val locale = getLocale.getSessionId()
    val result = signUpDataSource.submitSignUpCode(locale)

    // API errors lose their details and become a single failure type. Exceptions pass through
    // unchanged.
    return when (result) {
      is ApiResult.Error -> Result.failure(VerifyEmailFailedException())
      is ApiResult.Exception -> Result.failure(result.exception)
      is ApiResult.Success -> Result.success(Unit)
    }
  }
}
