/*
 * Maps the suggestion DTO to SearchSuggestionsResponse, keeping the query id and each suggestion's
 * text in order.
 */
package app.search2

import com.melvotec.consumer.library.search.SearchSuggestionResponseDto

internal fun SearchSuggestionResponseDto.toSuggestionsResponse() =
    SearchSuggestionsResponse(
        queryId = queryId,
        suggestions = suggestions.map {
            Suggestion(it.text)
        } as ArrayList<Suggestion>
    )
