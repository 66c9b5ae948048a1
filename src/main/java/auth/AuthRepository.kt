/*
 * A session source that can also receive auth states pushed from outside.
 */
package auth

import app.auth.session.SessionState

interface AuthRepository : UserSessionSource {
  suspend fun updateAuthState(authState: SessionState)
}
