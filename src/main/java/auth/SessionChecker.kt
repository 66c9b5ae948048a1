package auth

import authapi.AuthApi
import authstate.AuthState

class SessionChecker(
  private val authApi: AuthApi
) {
  fun getSessionState(): AuthState {
    val session = authApi.currentSession()
    return if (session != null) {
      AuthState.LoggedIn(session)
    } else {
      AuthState.LoggedOut
    }
  }

  /**
   * The state is always read from the current session, whether or not a refresh ran first.
   */
  suspend fun refreshSession(force: Boolean): AuthState {
    if (force) {
      authApi.refresh()
    }
    return getSessionState()
  }
}
