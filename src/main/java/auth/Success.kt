/*
 * Error variant holding a User, printed as Success(user=...).
 */
package auth

import app.auth.session.User

data class Success(
    val user: User
) : AuthError() {
    override fun toString(): String {
        return "Success(user=$user)"
    }
}
