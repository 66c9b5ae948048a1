/*
 * Error variant carrying an optional, possibly null reason, printed as GeneralError(reason=...).
 */
package auth

data class GeneralError(
    val reason: String?
) : AuthError() {
    override fun toString(): String {
        return "GeneralError(reason=$reason)"
    }
}
