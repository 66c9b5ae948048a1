package app.cart2

/**
 * Runs a search for the given text.
 */
interface QueryExecutor {
    /**
     * The suggestions for the text, or the failure that kept them from coming.
     */
    suspend fun runQuery(queryText: String): Result<app.search2.SearchSuggestionsResponse>
}
