/*
 * Suspending callbacks: one for each RecyclerView scroll with its item mapper, and one to flush
 * impressions.
 */
package app.preload

import androidx.recyclerview.widget.RecyclerView
import app.ui.compose2.IndexedItemMapper

interface ImpressionScrollListener {
    suspend fun onRecyclerViewScrolled(recyclerView: RecyclerView?, item: IndexedItemMapper): Unit
    suspend fun flushImpressions()
}
