package app.di2

import javax.inject.Provider
import session.id.SessionIdSource

/**
 * The session id source, taken from its provider on each call rather than at construction: the
 * auth API needs it, and building it needs the hub and the addresses, which need the session.
 */
class ProvidedSessionIdSource(private val provider: Provider<SessionIdSource>) : SessionIdSource {
    override suspend fun getSessionId(): String = provider.get().getSessionId()
}
