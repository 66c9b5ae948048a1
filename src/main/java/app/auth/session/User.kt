/*
 * Holds a user's id, email, name, email-verified flag and creation timestamp.
 */
package app.auth.session

data class User(
    val id: UserId,
    val email: Email,
    val name: Name,
    val isEmailVerified: Boolean,
    val createdAt: Long
)
