/*
 * Base list adapter that reports on-screen items to an ImpressionScrollListener, driven by
 * scrolls, lifecycle and list changes. Scroll events and onResume call captureImpressions, which
 * passes the attached RecyclerView and an IndexedItemMapper over this adapter. Pause, an emptied
 * list and detach flush impressions instead. All of this work runs on a main-thread scope that
 * exists only between onCreate and onDestroy, so calls outside that window do nothing. It does
 * nothing until it is registered as a lifecycle observer, as the subclasses do in init.
 */
package app.orderdetails.productlist

import app.preload.ImpressionScrollListener
import app.preload.ViewableItem
import app.ui.compose2.IndexedItemMapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ProductImpressionAdapter<T : ViewableItem, H : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val impressionCapturer: ImpressionScrollListener,
) : ListAdapter<T, H>(diffCallback), DefaultLifecycleObserver {
    var recyclerView: RecyclerView? = null
    var scope: CoroutineScope? = null
    var job: Job? = null

    val scrollChangedListener by lazy { ScrollChangeListener(this) }

    val scrollListener = ScrollCallbackListener(this)

    override fun onCreate(owner: LifecycleOwner) {
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.scope = null
    }

    final override fun onResume(owner: LifecycleOwner) {
        captureImpressions()
    }

    final override fun onPause(owner: LifecycleOwner) {
        scope?.launch {
            impressionCapturer.flushImpressions()
        }
    }

    final override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        // An empty list has nothing left to show, so stored impressions are flushed right away.
        if (currentList.isEmpty()) {
            scope?.launch {
                impressionCapturer.flushImpressions()
            }
        }
    }

    open override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Both listeners are removed only in detach, not in onDetachedFromRecyclerView, so callers
        // must call detach to stop tracking.
        recyclerView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    open override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun detach() {
        recyclerView?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        recyclerView?.removeOnScrollListener(scrollListener)

        scope?.launch {
            impressionCapturer.flushImpressions()
        }
        job = null
        recyclerView = null
    }

    fun captureImpressions() {
        scope?.launch {
            // recyclerView is read when the dispatched coroutine runs, so it is null if detach ran
            // in between.
            impressionCapturer.onRecyclerViewScrolled(recyclerView, IndexedItemMapper(this@ProductImpressionAdapter, 1))
        }
    }
}
