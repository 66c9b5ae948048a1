package auth

/**
 * Hands out the session token that requests carry as "Authorization: Bearer <value>"; null while
 * nobody is signed in.
 */
interface TokenProvider {
    suspend fun getToken(): Token?
}

@JvmInline
value class Token(val value: String)
