package app.cart2

/**
 * Defines how a search query should be processed.
 */
interface SearchQueryHandler {
    /**
     * @param query The search input containing user text and metadata.
     * @return Result of the search (type is up to the implementation).
     */
    suspend fun handleQuery(query: SearchQuery): Any?
}
