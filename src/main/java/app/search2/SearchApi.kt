package app.search2

import com.melvotec.consumer.library.search.SearchResponseDto
import com.melvotec.consumer.library.search.SearchSuggestionResponseDto
import gw.d_2
import jw.f_2
import jw.i_2
import jw.t_2

/**
 * Suggestions use the v1 path and search uses the v2 path. In search, queryId and position may be
 * null.
 */
interface SearchApi {
    @f_2("consumer-backend/discovery/v1/search/suggestions")
    fun getSuggestions(
        @i_2("hub-slug") hubSlug: String,
        @i_2("locale") locale: String,
        @t_2("query") query: String
    ): d_2<SearchSuggestionResponseDto>

    @f_2("consumer-backend/discovery/v2/search")
    fun search(
        @i_2("hub-slug") hubSlug: String,
        @i_2("locale") locale: String,
        @i_2("Autocomplete-Query-Id") queryId: String?,
        @i_2("Autocomplete-Position") position: String?,
        @i_2("search-query-origin") searchQueryOrigin: String,
        @t_2("query") query: String
    ): d_2<SearchResponseDto>
}
