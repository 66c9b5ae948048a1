package authapi

import app.auth.session.User

/**
 * The session: who is signed in, signing in with a backend token, and refreshing the signed-in user.
 */
interface AuthApi {
    /**
     * The signed-in user, or null when nobody is signed in.
     */
    fun currentSession(): User?

    suspend fun refresh()

    /**
     * Signs in with the token the backend returned at sign-up.
     */
    suspend fun login(customToken: String): LoginResult

    /**
     * Signs in with the token the backend returned at e-mail login.
     */
    suspend fun resolveUser(token: String): LoginResult

    /**
     * Ends the session: nobody is signed in afterwards.
     */
    fun signOut()
}
