/*
 * Result returned by signIn after a successful login, holding the signed-in User.
 */
package auth

import app.auth.session.User

data class UserSuccess(
    val user: User
) : AuthResult() {
    override fun toString(): String {
        return "Success(user=$user)"
    }
}
