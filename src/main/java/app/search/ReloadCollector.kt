package app.search

import com.melvotec.consumer.feature.search.SearchViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects cart cache changes and triggers preview product enrichment.
 * Single Responsibility: Keep preview products in sync with cart state.
 */
class ReloadCollector(
    private val viewModel: SearchViewModel
) {
    suspend fun collect() {
        // Every cart cache command re-runs preview enrichment; the command's value itself is
        // ignored.
        viewModel.cartRepository.cacheCommands.collectLatest {
            viewModel.enrichPreviewProducts()
        }
    }
}
