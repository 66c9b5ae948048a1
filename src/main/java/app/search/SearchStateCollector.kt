/*
 * Passes the repository's results flow to FlowUtils.collectFlow with a handler that stores each
 * value as the view model's searchResult and then calls refreshRecommendations.
 */
package app.search

import app.flow2.FlowUtils
import com.melvotec.consumer.feature.search.SearchViewModel
import recommendations3.Recommendations

class SearchStateCollector(
    private val viewModel: SearchViewModel
) {
    suspend fun collect() {
        FlowUtils.collectFlow(viewModel.searchResultsRepository.results, SearchResultHandler(viewModel)::handle)
    }

    class SearchResultHandler(
        private val viewModel: SearchViewModel
    ) {
        suspend fun handle(recommendations: Recommendations) {
            viewModel.searchResult = recommendations
            viewModel.refreshRecommendations()
        }
    }
}
