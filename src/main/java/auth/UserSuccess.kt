package auth

data class UserSuccess(
    val user: UserSession
) : AuthResult() {
    /**
     * Renders as Success(user=...), the same text as Success.
     */
    override fun toString(): String {
        return "Success(user=$user)"
    }
}
