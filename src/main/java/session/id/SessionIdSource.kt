/*
 * Contract for a suspending lookup of the current session id string.
 */
package session.id

interface  SessionIdSource {
    suspend fun getSessionId(): String
}
