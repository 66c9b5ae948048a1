/*
 * Sends an order's feedback, a rating, two tag lists and a comment, to the repository and turns
 * its ApiResult into a Result<Unit>.
 */
package app.translation

import api.ApiResult
import app.network.api.VelvaLorRepository
import session.id.SessionIdSource

internal class TextTranslator(
    private val repository: VelvaLorRepository,
    private val getLocale: SessionIdSource,
) {
    suspend fun translate(
        orderUuid: String,
        feedbackRating: Int,
        currentTags: List<String>,
        feedbackTags: List<String>,
        suggestions: String
    ): Result<Unit> {

        // Keeps at most the first 1000 characters; shorter text passes whole.
        val trimmedSuggestions = try {
            suggestions.take(1000)
        } catch (e: Exception) {
            ""
        }

        // Success carries no data; an Exception passes its throwable on, while an Error keeps only
        // its message in a new Throwable.
        return when (
            val response = repository.submitFeedback(
                locale = getLocale.getSessionId(),
                orderNumber = orderUuid,
                selected = feedbackRating,
                tagImprovements = currentTags,
                tagPraise = feedbackTags,
                comment = trimmedSuggestions
            )
        ) {
            is ApiResult.Success -> Result.success(Unit)
            is ApiResult.Exception -> Result.failure(response.exception)
            is ApiResult.Error -> Result.failure(Throwable(response.error.message))
        }
    }
}
