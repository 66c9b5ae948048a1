/*
 * Stores the token and each user field under its own key in one preferences file, and rebuilds a
 * User from those keys on demand. Every write goes through edit with commit = true, so it is
 * finished before the call returns.
 */
package authapi

import android.content.Context
import androidx.core.content.edit
import app.auth.session.User
import app.auth.session.UserId
import auth.Token
import auth.TokenProvider

/**
 * Keeps the session token and the signed-in user in private preferences, so a session survives a
 * restart.
 */
class SessionStore(context: Context) : TokenProvider {

    private val preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    override suspend fun getToken(): Token? = preferences.getString(KEY_TOKEN, null)?.let { Token(it) }

    fun getUser(): User? {
        // The id key alone decides whether a user exists; missing name or e-mail become empty
        // strings, a missing flag false and a missing creation time 0.
        val id = preferences.getString(KEY_USER_ID, null) ?: return null
        return User(
            id = UserId(id),
            email = preferences.getString(KEY_EMAIL, null).orEmpty(),
            name = preferences.getString(KEY_NAME, null).orEmpty(),
            isEmailVerified = preferences.getBoolean(KEY_EMAIL_VERIFIED, false),
            createdAt = preferences.getLong(KEY_CREATED_AT, 0L),
        )
    }

    /**
     * Only the token key changes, so a user saved earlier stays readable until saveUser or clear
     * replaces it.
     */
    fun saveToken(token: String) = preferences.edit(commit = true) { putString(KEY_TOKEN, token) }

    fun saveUser(user: User) = preferences.edit(commit = true) {
        putString(KEY_USER_ID, user.id.value)
        putString(KEY_EMAIL, user.email)
        putString(KEY_NAME, user.name)
        putBoolean(KEY_EMAIL_VERIFIED, user.isEmailVerified)
        putLong(KEY_CREATED_AT, user.createdAt)
    }

    /**
     * Drops the token and every user key at once, so getToken and getUser both return null
     * afterwards.
     */
    fun clear() = preferences.edit(commit = true) { clear() }

    private companion object {
        const val PREFS_FILE_NAME = "auth_session"
        const val KEY_TOKEN = "token"
        const val KEY_USER_ID = "user_id"
        const val KEY_EMAIL = "email"
        const val KEY_NAME = "name"
        const val KEY_EMAIL_VERIFIED = "email_verified"
        const val KEY_CREATED_AT = "created_at"
    }
}
