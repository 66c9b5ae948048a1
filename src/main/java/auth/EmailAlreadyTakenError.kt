/*
 * Singleton error for an email already in use, equal only to itself, with a fixed hash code.
 */
package auth

object EmailAlreadyTakenError : AuthError() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmailAlreadyTakenError
    }

    override fun hashCode(): Int = -1907711781

    override fun toString(): String = "EmailAlreadyTaken"
}
