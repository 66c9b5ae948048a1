package app.cart2

/**
 * Defines how a search query should be processed.
 */
interface SearchQueryHandler {
    /**
     * @param query The search input containing user text and metadata.
     * @return The search response, or the failure that kept it from coming.
     */
    suspend fun handleQuery(query: SearchQuery): Result<app.search2.SearchResponse>
}
