package app.search

import androidx.lifecycle.viewModelScope
import app.hub.repository.HubClient
import com.melvotec.consumer.feature.search.LoadSearchCategories
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Observes Flow-based data sources and triggers data loading.
 * Single Responsibility: React to Flow emissions from the hub client.
 */
class FlowObserver(
    private val source: HubClient,
    private val viewModel: SearchViewModel
) {
    suspend fun observe() {
        // collectLatest restarts this block on each hub emission, but jobs launched in
        // viewModelScope are not cancelled with it.
        source.scope.collectLatest { hubDetail ->
            viewModel.viewModelScope.launch(block = InitialLoadLambda(viewModel))
            // Both loads run concurrently; the order in which they finish is not fixed.
            viewModel.viewModelScope.launch(block = LoadSearchCategories(viewModel))
        }
    }
}
