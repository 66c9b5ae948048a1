package app.cart2

/**
 * Runs a search for the given text.
 */
interface QueryExecutor {
    /**
     * Returns Any, so the result's type is fixed only by the implementation.
     */
    suspend fun runQuery(queryText: String): Any
}
