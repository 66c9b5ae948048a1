package auth

data class Success(
    val user: UserSession
) : AuthError() {
    /**
     * Same text as UserSuccess, so output alone doesn't show the type.
     */
    override fun toString(): String {
        return "Success(user=$user)"
    }
}
