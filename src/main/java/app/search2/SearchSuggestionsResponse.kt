/*
 * Holds the mapped suggestions with the query id that produced them.
 */
package app.search2

data class SearchSuggestionsResponse(
    val queryId: String,
    val suggestions: ArrayList<Suggestion>
)
