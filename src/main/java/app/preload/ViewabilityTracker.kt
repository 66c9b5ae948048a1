/*
 * Scores how much of each visible list row is on screen and hands the scores to a candidate
 * processor. On each scroll it reads the first and last visible positions from a linear layout
 * manager. It maps each position to a viewable item through the supplied mapper, then scores each
 * row that has an item id and ad data. Flushing only resets the processor.
 */
package app.preload

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AddressFormConfig
import app.ui.compose2.IndexedItemMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ViewabilityTracker(
    private val repository: CandidateProcessor,
    addressFormConfig: AddressFormConfig,
) : ImpressionScrollListener {

    override suspend fun onRecyclerViewScrolled(recyclerView: RecyclerView?, indexedItemMapper: IndexedItemMapper) {
        // View geometry and layout manager state are read inside the main dispatcher, the thread
        // that owns the views.
        withContext(Dispatchers.Main) {
            val mRecyclerView = recyclerView ?: return@withContext
            // Any layout manager other than a linear one, or none at all, ends the pass without
            // calling the processor.
            val mLayoutManager = mRecyclerView.layoutManager as? LinearLayoutManager ?: return@withContext
            val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
            val itemRange = firstVisibleItem..lastVisibleItem
            // A position of -1 means nothing is visible, so the pass returns without passing even
            // an empty list.
            if (firstVisibleItem == -1 || lastVisibleItem == -1) {
                return@withContext
            }
            val recyclerViewVisibleRect = Rect()
            val recyclerVisible = mRecyclerView.getGlobalVisibleRect(recyclerViewVisibleRect)
            // The ratio of these two areas caps every score. For example, a 1000x2000 list with
            // 1000x1000 on screen gives 0.5.
            val recyclerAreaPx = mRecyclerView.height.toDouble() * mRecyclerView.width
            val recyclerVisibleAreaPx = if (recyclerVisible) {
                recyclerViewVisibleRect.height().toDouble() * recyclerViewVisibleRect.width()
            } else {
                0.0
            }
            val itemsVisible = mutableListOf<Candidate>()
            itemRange.forEach { position ->
                val view = mLayoutManager.findViewByPosition(position) ?: return@forEach
                // The mapper must return a ViewableItem or null; any other type makes this cast
                // throw.
                val productDetail = indexedItemMapper.invoke(position) as ViewableItem?
                val visibleItemId = productDetail?.itemId ?: return@forEach
                val adData = productDetail.adData ?: return@forEach
                val globalRect = Rect()
                view.getGlobalVisibleRect(globalRect)
                val intersectionRect = Rect()
                // setIntersect returns false when the row and the visible list rect do not
                // overlap, which gives the row zero area.
                val visible = intersectionRect.setIntersect(globalRect, recyclerViewVisibleRect)
                val intersectionWidth = if (visible) intersectionRect.width().toDouble() else 0.0
                val intersectionHeight = if (visible) intersectionRect.height().toDouble() else 0.0
                val intersectionArea = intersectionWidth * intersectionHeight
                // For example, a 400x200 row with 400x100 visible has a share of 0.5. If only 40%
                // of the list is on screen, the score is 0.4.
                val totalItemArea = view.width * view.height
                // Visible share of the item, capped by the share of the list that is on screen
                val outerRecyclerVisibility = minOf(
                    intersectionArea / totalItemArea,
                    recyclerVisibleAreaPx / recyclerAreaPx
                )
                // Each candidate is stamped with the current time of this pass.
                val viewabilityStartTime = System.currentTimeMillis()
                itemsVisible.add(
                    Candidate(
                        sku = visibleItemId,
                        trackingOrigin = adData,
                        score = outerRecyclerVisibility,
                        seenAtMillis = viewabilityStartTime,
                    )
                )
            }
            // The set step drops duplicates, as judged by Candidate equality. An empty list is
            // still passed when no row qualifies.
            repository.processCandidates(itemsVisible.toSet().toList())
        }
    }

    override suspend fun flushImpressions() {
        // Delegates to the processor without running a scroll pass first.
        repository.reset()
    }

}
