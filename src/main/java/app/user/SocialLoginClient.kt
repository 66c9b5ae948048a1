package app.user

/**
 * Signs in the account a Google ID token stands for, after the backend has taken the token at
 * social sign-up (GoogleSignInUseCase).
 */
interface SocialLoginClient {
    suspend fun fetchUser(idToken: String): UserResult
}
