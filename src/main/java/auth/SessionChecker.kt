/*
 * Turns whatever session the auth API holds right now into a logged-in or logged-out state, and
 * can refresh that session first.
 */
package auth

import authapi.AuthApi
import app.auth.session.SessionState

class SessionChecker(
  private val authApi: AuthApi
) {
  fun getSessionState(): SessionState {
    val session = authApi.currentSession()
    return if (session != null) {
      SessionState.LoggedIn(session)
    } else {
      SessionState.LoggedOut
    }
  }

  suspend fun refreshSession(force: Boolean): SessionState {
    // Without force, the session already held is read as it is.
    if (force) {
      authApi.refresh()
    }
    return getSessionState()
  }
}
