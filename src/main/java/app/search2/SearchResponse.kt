/*
 * Pairs a search's query id with its ordered result sections.
 */
package app.search2

data class SearchResponse(
	val queryId: String,
	val sections: ArrayList<SearchResultItem>,
)
