/*
 * Declares the Retrofit endpoints for search suggestions and full search. Each call sends the hub
 * slug and locale as headers and the text as the query parameter, and returns an unexecuted Call
 * whose DTO the package's mappers convert.
 */
package app.search2

import com.melvotec.consumer.library.search.SearchResponseDto
import com.melvotec.consumer.library.search.SearchSuggestionResponseDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface SearchApi {
    @GET("consumer-backend/discovery/v1/search/suggestions")
    fun getSuggestions(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Query("query") query: String
    ): Call<SearchSuggestionResponseDto>

    /**
     * Retrofit leaves out a header whose value is null, so a search not started from a suggestion
     * can pass null id and position.
     */
    @GET("consumer-backend/discovery/v2/search")
    fun search(
        @Header("hub-slug") hubSlug: String,
        @Header("locale") locale: String,
        @Header("Autocomplete-Query-Id") queryId: String?,
        @Header("Autocomplete-Position") position: String?,
        @Header("search-query-origin") searchQueryOrigin: String,
        @Query("query") query: String
    ): Call<SearchResponseDto>
}
