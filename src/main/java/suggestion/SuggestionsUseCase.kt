/*
 * Fetches help-center data for the current session id and maps it to a SuggestionResult. An API
 * error and an exception both become Empty. A success converts its value with toHelpCenter and
 * wraps it in Success.
 */
package suggestion

import api.ApiResult
import app.helpcenter2.toHelpCenter
import app.network.api.VelvaLorRepository
import session.id.SessionIdSource

class SuggestionsUseCase(
    private val repository: VelvaLorRepository,
    private val getLocale: SessionIdSource
) : QueryProvider {
    override suspend fun fetchQuery(): SuggestionResult {
        val sessionId = getLocale.getSessionId()
        return when (val result = repository.listHelpCenter(sessionId)) {
            is ApiResult.Error -> SuggestionResult.Empty
            is ApiResult.Exception -> SuggestionResult.Empty
            is ApiResult.Success -> SuggestionResult.Success(result.value.toHelpCenter())
        }
    }
}
