/*
 * Registers an account through the sign-up client, then signs in with the returned token, and
 * reports the outcome as an AuthError value. Every failure path pushes a logged-out state to the
 * repository before returning. Only a successful login pushes a logged-in state.
 */
package auth

import authapi.AuthApi
import authapi.LoginResult
import app.auth.session.SessionState
import api.ApiResult
import api.ErrorModel
import session.id.SessionIdSource
import api.AddressApi

class SignUpUseCase(
  private val authApi: AuthApi,
  private val signUpClient: AddressApi,
  private val getLocale: SessionIdSource,
  private val authRepository: AuthRepository
) {
  suspend fun signUp(
    email: String,
    password: String,
    fullname: String
  ): AuthError {
    // First and last name may arrive joined by a separator; otherwise the whole value is sent for both
    val split = fullname.split("[vendor]")
    val name = if (fullname.contains("[vendor]")) split.first() else fullname
    // With more than one separator, only the first two pieces are used, so a value holding two
    // separators drops its third piece.
    val surname = if (fullname.contains("[vendor]")) split[1] else fullname

    val result = signUpClient.fetchAddressDetails(
      firstName = name,
      lastName = surname,
      email,
      password,
      getLocale.getSessionId()
    ) as ApiResult<String>

    return when (result) {
      is ApiResult.Success -> completeSignUp(result.value)

      is ApiResult.Error -> handleSignUpError(result.error)

      is ApiResult.Exception -> {
        authRepository.updateAuthState(SessionState.LoggedOut)
        GeneralError(reason = result.exception.message)
      }
    }
  }

  private suspend fun handleSignUpError(error: ErrorModel): AuthError {
    authRepository.updateAuthState(SessionState.LoggedOut)
    // Only this error code maps to its own result. Any other code returns the server message as a
    // general error.
    if (error.code == "account_signup_error_email_already_taken") {
      return EmailAlreadyTakenError
    }
    return GeneralError(reason = error.message)
  }

  private suspend fun completeSignUp(customToken: String): AuthError {
    // The value returned when sign-up succeeds is used here as the login token.
    val loginResult = authApi.login(customToken)
    if (loginResult !is LoginResult.SuccessResult) {
      authRepository.updateAuthState(SessionState.LoggedOut)
      return FirebaseSignInError
    }
    authRepository.updateAuthState(SessionState.LoggedIn(loginResult.user))
    return Success(loginResult.user)
  }
}
