package session

import app.auth.session.SessionState
import auth.AuthRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session as a stream: starts from the repository's current session and replays the latest
 * state published through emit.
 */
class SessionFlow(repository: AuthRepositoryImpl) : Flow<SessionState> {
    private val states = MutableStateFlow(
        repository.authApi.currentSession()?.let { SessionState.LoggedIn(it) } ?: SessionState.LoggedOut,
    )

    val value: SessionState get() = states.value

    suspend fun emit(state: SessionState) = states.emit(state)

    override suspend fun collect(collector: FlowCollector<SessionState>) = states.collect(collector)
}
