package auth

import authstate.AuthState

/**
 * Adds the ability to push auth states into the session stream.
 */
interface AuthRepository : UserSessionSource {
  suspend fun updateAuthState(authState: AuthState)
}
