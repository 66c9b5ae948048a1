/*
 * Result for a failed login, holding the API error or exception message, which may be null.
 */
package auth

data class GeneralFailure(
    val reason: String?
) : AuthResult() {
    override fun toString(): String {
        return "GeneralError(reason=$reason)"
    }
}
