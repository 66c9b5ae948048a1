/*
 * Product tile slider that adds a scroll-direction callback on top of the base impression
 * tracking, reporting at most once per gesture. A second scope on Main.immediate runs the
 * direction check. scrollPending is set on the first scroll delta and cleared only when scrolling
 * goes idle, so later deltas in the same gesture are ignored. Lifecycle overrides call the base
 * first, so the base scope and scope2 are created and dropped together. Rows bind through
 * ComposeItemViewHolder, and a ProductTileState payload rebinds just the changed tile.
 */
package app.orderdetails.productlist

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.crash.log
import app.preload.ImpressionScrollListener
import app.product2.ProductTileState
import app.product2.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SliderProductTileAdapter(
    lifecycleOwner: LifecycleOwner?,
    productImpressionCandidateCapturer: ImpressionScrollListener,
    private val onScrollDirectionChanged: ((Boolean) -> Unit)?,
    val onItemClick: (TrackingEvent) -> Unit
) : ProductImpressionAdapter<ProductTileState, ComposeItemViewHolder>(
    ProductDiffCallback(),
    productImpressionCandidateCapturer
) {
    /**
     * Last known horizontal direction, kept across gestures; once set, at most one of the two is
     * true.
     */
    private var scrolledForward = false
    private var scrolledBackward = false
    private var scope2: CoroutineScope? = null
    private var scrollPending = false

    init {
        // With no owner, neither scope is ever created, so impression capture and direction
        // reporting do nothing; the null case is only logged.
        lifecycleOwner?.lifecycle?.addObserver(this)
            ?: log("initSliderProductTileAdapter: LifecycleOwner null")
    }

    private val scrollStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Main.immediate runs this block at once when already on the main thread, so the flags
            // change within the scroll callback itself.
            scope2?.launch {
                val callback = onScrollDirectionChanged
                if (!scrollPending) {
                    scrollPending = true
                    // A dx of 0 keeps the previous direction. If the last gesture went forward, a
                    // first delta of dx 0 reports true again; with no earlier direction, nothing
                    // is reported.
                    if (dx > 0) {
                        scrolledForward = true
                        scrolledBackward = false
                    } else if (dx < 0) {
                        scrolledForward = false
                        scrolledBackward = true
                    }
                    if (scrolledForward) {
                        callback?.invoke(true)
                    } else if (scrolledBackward) {
                        callback?.invoke(false)
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A fling stays in the settling state until it stops, so drag and fling count as one
            // gesture and the next report waits for idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Added alongside the base's own scroll listeners, which stay registered.
        recyclerView.addOnScrollListener(scrollStateListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only this listener is removed here; the base listeners remain until detach.
        recyclerView.removeOnScrollListener(scrollStateListener)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        scope2 = CoroutineScope(Dispatchers.Main.immediate)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling drops any direction check that has not yet run, and nulling scope2 makes
        // later scrolls skip the check.
        scope2?.cancel()
        scope2 = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeItemViewHolder =
        ComposeItemViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: ComposeItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onBindViewHolder(
        holder: ComposeItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // As in the other adapter, a null first payload falls back to a full bind and a payload of
        // another type is ignored.
        val payload = payloads.firstOrNull()
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payload is ProductTileState) {
            holder.bind(payload)
        }
    }
}
