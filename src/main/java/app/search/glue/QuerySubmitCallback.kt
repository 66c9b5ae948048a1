/*
 * Turns a suggestion click into an OnSuggestionClicked event that pairs the clicked text and its
 * response query id with a position fixed at construction.
 */
package app.search.glue

import com.melvotec.consumer.feature.search.SearchEvent

class QuerySubmitCallback(
    private val onQuery: (SearchEvent) -> Unit,
    private val position: Int
) : Function2<String, String, Unit> {

    override fun invoke(text: String, suggestionsResponseQueryId: String) {
        onQuery(
            SearchEvent.OnSuggestionClicked(
                position,
                text,
                suggestionsResponseQueryId
            )
        )
    }

}
