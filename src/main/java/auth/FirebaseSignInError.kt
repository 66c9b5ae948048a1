/*
 * Singleton error for a failed sign-in, equal only to itself, with a constant hash code.
 */
package auth

object FirebaseSignInError : AuthError() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FirebaseSignInError
    }

    override fun hashCode(): Int = -808444241

    override fun toString(): String = "FirebaseSignInError"
}
