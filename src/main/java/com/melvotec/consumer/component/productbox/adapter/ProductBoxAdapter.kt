package com.melvotec.consumer.component.productbox.adapter

import android.graphics.Rect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.b_2
import impression.ImpressionCandidate
import impression.ImpressionHandler
import impression.ImpressionLogger
import impression.VisibilityChecker
import kotlinx.coroutines.launch
import logging.ErrorLogger
import productboxui.TrackableItem
import recycler.RecyclerViewUtils
import scope.CoroutineScopes

/**
 * base class that can be used to build adapters that display product boxes.
 * it handles product impression calculations.
 *
 * TODO: take a closer look if "androidx.recyclerview.widget.GridLayoutManager" clashes with current impl
 */
abstract class ProductBoxAdapter<T : TrackableItem, H : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val impressionLogger: ImpressionLogger,
    private val visibilityChecker: VisibilityChecker,
    private val impressionHandler: ImpressionHandler,
) : ListAdapter<T, H>(diffCallback), DefaultLifecycleObserver {

    /**
     * attached [RecyclerView], null while the adapter is detached
     */
    private var recyclerView: RecyclerView? = null

    private val coroutineScope = CoroutineScopes.create()

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onStart(owner: LifecycleOwner) {}

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onResume(owner: LifecycleOwner) {
        // Recomputes on resume, since the visible items may not change through a scroll or a list
        // update.
        coroutineScope.launch { generateImpressionCandidates() }
    }

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onPause(owner: LifecycleOwner) {
        // Runs in one coroutine, so the empty set is reported before flush; flush still runs when
        // the visibility check skips the report.
        coroutineScope.launch {
            // generate empty list
            generateImpressionCandidates(true)

            impressionHandler.flush()
        }
    }

    /**
     * Collects the currently visible items together with their visible area fraction and passes
     * them with the current time to the impression logger. When [reportEmpty] is true an empty set
     * is passed instead. Nothing happens if the visibility checker reports not visible.
     */
    suspend fun generateImpressionCandidates(reportEmpty: Boolean = false) {
        // Checked before reportEmpty, so while not visible even the empty set from onPause or an
        // emptied list is never reported.
        if (!visibilityChecker.isVisible()) {
            // nothing to do if not visible
            return
        }

        // Null here when detached, when the layout manager is not a LinearLayoutManager, or when
        // any item lacks name or id; each case reaches the logger as an empty set.
        val candidates = if (reportEmpty) {
            // list emptied, incorporate this case
            setOf<ImpressionCandidate>()
        } else {
            recyclerView?.let { recyclerView ->
                val llm = recyclerView.layoutManager as? LinearLayoutManager ?: run {
                    // Logged and treated as no candidates, so an empty set is reported.
                    ErrorLogger.log("generateImpressionCandidate: cast failed")
                    return@let null
                }

                // recyclerView global positions
                val globalRecyclerViewRect = Rect()
                recyclerView.getGlobalVisibleRect(globalRecyclerViewRect)

                // actual visible product view range values
                val visibleItemPositions = RecyclerViewUtils.visibleItemRange(recyclerView, llm)

                visibleItemPositions.mapNotNull { absolutePosition ->
                    // get view at absolute index
                    val view = llm.findViewByPosition(absolutePosition)

                    // escape if null (required to determine the exact exposed percentage of the
                    // item) or index not present within list
                    if (view == null || absolutePosition >= itemCount) return@mapNotNull null

                    // determine revealed zone
                    val productFacet = getItem(absolutePosition)
                    // A single item lacking name or id leaves candidates null, so the logger
                    // receives an empty set, just as when reportEmpty is true.
                    if (productFacet.componentName == null || productFacet.componentId == null) {
                        // an item without name or id drops the whole candidate set
                        return@let null
                    }

                    // Re-read after the check above; these pass as long as the property returns
                    // the same value on a second read.
                    val componentName = requireNotNull(productFacet.componentName)
                    val componentId = requireNotNull(productFacet.componentId)

                    val holder = RecyclerView.M(view)

                    // visible view area
                    val currentScreenView = Rect()
                    val hasVisibility = view.getGlobalVisibleRect(currentScreenView)
                    // todo filter visibility lvl with threshold and decide if row or view height
                    val visibilityModifier = if (hasVisibility && view.height > 0 && view.width > 0) {
                        val areaVer = b_2.g(
                            view.height,
                            currentScreenView.bottom,
                            globalRecyclerViewRect.bottom,
                            currentScreenView.top,
                            globalRecyclerViewRect.top
                        )

                        val areaHor = b_2.g(
                            view.width,
                            currentScreenView.right,
                            globalRecyclerViewRect.right,
                            currentScreenView.left,
                            globalRecyclerViewRect.left
                        )

                        // The combined level is the product of the vertical and horizontal values.
                        areaVer * areaHor
                    } else {
                        0f
                    }

                    ImpressionCandidate(
                        componentName = componentName,
                        componentId = componentId,
                        messageIndex = absolutePosition,
                        viewType = holder.itemViewType,
                        visibilityLvl = visibilityModifier,
                    )
                }.toSet()
            }
        }

        val timestamp = System.currentTimeMillis()

        // hand the candidates to the impression logger
        impressionLogger.updateCandidates(candidates ?: setOf(), timestamp)
    }

    /**
     * part of RecycleView life cycle
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(scrollListener)
        // Stored after the listener is added; while this is null, generation reports an empty set.
        this.recyclerView = recyclerView
    }

    /**
     * Called when the latest list of facet items was updated. This method is called to guarantee
     * current track of the facet list. It should be called within [ListAdapter.submitList] only
     */
    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        super.onCurrentListChanged(previousList, currentList)

        // An emptied list reports an empty set instead of reading the RecyclerView.
        coroutineScope.launch { generateImpressionCandidates(currentList.isEmpty()) }
    }

    /**
     * part of RecycleView life cycle
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        recyclerView.removeOnScrollListener(scrollListener)
        // Cleared so later triggers, such as lifecycle callbacks, report an empty set instead of
        // reading a detached view.
        this.recyclerView = null
    }

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // empty by implementation
    }

    /**
     * triggers [generateImpressionCandidates] on every scroll event
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Each scroll callback launches a separate generation.
            coroutineScope.launch { generateImpressionCandidates() }
        }
    }

    /**
     * [DefaultLifecycleObserver] API method
     */
    override fun onStop(owner: LifecycleOwner) {
        // empty by implementation
    }
}
