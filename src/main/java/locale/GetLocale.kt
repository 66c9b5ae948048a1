package locale

import session.id.SessionIdSource

/**
 * The session's locale, "language-country" (e.g. "de-AT"), as SessionIdSource builds it for the
 * backend's locale header.
 */
class GetLocale(private val sessionIdSource: SessionIdSource) {

    suspend operator fun invoke(): Result = Success(sessionIdSource.getSessionId())

    sealed interface Result

    data class Success(val locale: String) : Result
}
