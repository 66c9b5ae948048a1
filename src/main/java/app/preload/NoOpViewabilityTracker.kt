/*
 * Tracker variant with empty scroll and flush handlers, so no candidates are ever computed,
 * processed or reset.
 */
package app.preload

import androidx.recyclerview.widget.RecyclerView
import app.ui.compose2.IndexedItemMapper

internal class NoOpViewabilityTracker : ImpressionScrollListener {
    override suspend fun onRecyclerViewScrolled(
        recyclerView: RecyclerView?,
        indexedItemMapper: IndexedItemMapper
    ) {
    }

    override suspend fun flushImpressions() {
    }
}
