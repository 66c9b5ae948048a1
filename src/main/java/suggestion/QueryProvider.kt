/*
 * Suspending source that yields one SuggestionResult for each fetchQuery call.
 */
package suggestion

interface QueryProvider {
    suspend fun fetchQuery(): SuggestionResult
}
