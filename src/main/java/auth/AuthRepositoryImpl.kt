package auth

import authapi.AuthApi
import authstate.AuthState
import session.SessionFlow

class AuthRepositoryImpl(
  private val authApi: AuthApi
) : AuthRepository {
  /**
   * Created on first access and then reused, so all callers share one stream.
   */
  override val sessionFlow: SessionFlow by lazy {
    SessionFlow(this)
  }

  override suspend fun updateAuthState(authState: AuthState) {
    sessionFlow.emit(authState)
  }
}
