/*
 * Models the session as either logged out or logged in with a User.
 */
package app.auth.session

sealed class SessionState {
    data object LoggedOut : SessionState()
    data class LoggedIn(val user: User) : SessionState()
}
