/*
 * Holds a session flow, built with this repository the first time it is read, and emits each
 * pushed auth state into it.
 */
package auth

import authapi.AuthApi
import app.auth.session.SessionState
import session.SessionFlow

class AuthRepositoryImpl(
  val authApi: AuthApi
) : AuthRepository {
  override val sessionFlow: SessionFlow by lazy {
    SessionFlow(this)
  }

  override suspend fun updateAuthState(authState: SessionState) {
    sessionFlow.emit(authState)
  }
}
