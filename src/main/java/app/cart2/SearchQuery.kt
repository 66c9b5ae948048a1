package app.cart2

/**
 * Encapsulates everything needed to perform a search.
 */
data class SearchQuery(
    val text: String,

    val origin: SearchOrigin,

    /**
     * Suggestion text, when the search came from an autocomplete suggestion.
     */
    val autoCompleteSearchQuery: String? = null,

    /**
     * Position of the chosen autocomplete suggestion.
     */
    val autoCompletePosition: String? = null,
)
