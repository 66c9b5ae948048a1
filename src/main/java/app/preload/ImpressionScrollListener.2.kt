package app.preload

import androidx.recyclerview.widget.RecyclerView
import app.ui.compose2.IndexedItemMapper

/**
 * Suspending scroll hook; the RecyclerView is nullable, so implementations must handle a list that
 * is not there.
 */
interface ImpressionScrollListener {
    suspend fun onRecyclerViewScrolled(
        recyclerView: RecyclerView?,
        indexedItemMapper: IndexedItemMapper
    )

    suspend fun flushImpressions()
}
