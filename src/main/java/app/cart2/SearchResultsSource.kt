package app.cart2

import app.search2.SearchResponse

/**
 * Provides search results for a search response.
 */
interface SearchResultsSource {
    /**
     * Takes a SearchResponse rather than query text, and may return null.
     */
    suspend fun fetchResults(query: SearchResponse): Any?
}
