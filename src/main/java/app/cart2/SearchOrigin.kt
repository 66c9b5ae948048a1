package app.cart2

/**
 * Describes where a search query came from.
 *
 * Each value carries its string representation.
 */
enum class SearchOrigin(val value: String) {
    /**
     * Query was selected from autocomplete suggestions
     */
    AUTOCOMPLETE("autocomplete"),

    /**
     * Query was manually entered by the user
     */
    MANUAL("manual-entry"),

    /**
     * Query was selected from a recent search entry
     */
    RECENT("recent-search");

    /** The value sent as the search-query-origin header. */
    fun toEvent(): String = value
}
