/*
 * Turns login outcomes into AuthResult values and keeps the session state in AuthRepository in
 * step. signInWithEmail calls the customer source on the IO dispatcher and maps API errors and
 * exceptions to GeneralFailure. It passes successful responses through authRemote.resolveUser into
 * signIn. signIn records LoggedIn or LoggedOut and returns UserSuccess, NoOp or GeneralFailure.
 */
package auth

import app.auth.session.SessionState
import app.customer.CustomerRemoteSource
import api.ApiResult
import app.customer.loginWithEmail
import authapi.AuthApi
import authapi.LoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignInUseCase(
    val authRemote: AuthApi,
    val authRepository: AuthRepository,
    val customerRemoteSource: CustomerRemoteSource,
) {

	/**
	 * Every branch updates session state before returning, so any non-success outcome leaves the
	 * session LoggedOut.
	 */
	suspend fun signIn(result: LoginResult): AuthResult {
        return when (result) {
            is LoginResult.SuccessResult -> {
                authRepository.updateAuthState(SessionState.LoggedIn(result.user))
                UserSuccess(result.user)
            }
            LoginResult.InvalidUserResult -> {
                authRepository.updateAuthState(SessionState.LoggedOut)
                NoOp
            }
            is LoginResult.GeneralErrorResult -> {
                authRepository.updateAuthState(SessionState.LoggedOut)
                GeneralFailure(result.reason)
            }
        }
	}

    suspend fun signInWithEmail(email: String, password: String): AuthResult {
        val loginResult = withContext(Dispatchers.IO) {
            customerRemoteSource.loginWithEmail(email, password)
        }
        // Unlike failures that reach signIn, API errors and exceptions return GeneralFailure
        // without touching session state.
        return when (loginResult) {
            is ApiResult.Success -> signIn(authRemote.resolveUser(loginResult.value))
            is ApiResult.Error -> GeneralFailure(loginResult.error.message)
            is ApiResult.Exception -> GeneralFailure(loginResult.exception.message)
        }
    }
}
