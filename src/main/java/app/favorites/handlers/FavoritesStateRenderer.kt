/*
 * Applies a FavoritesViewState to the favorites fragment's views and, separately, clamps scroll
 * deltas against a ScrollRange. The renderer makes one of five views visible (loading container,
 * list, empty component, error or network error) and hides the other four. Only Ready also feeds
 * its products to the adapter. Every branch dereferences binding with !!, so rendering must happen
 * only while the fragment's binding is set. ScrollDeltaConsumer changes the offset held in the
 * range in place and returns how much of each delta it used.
 */
package app.favorites.handlers

import android.view.View
import app.scroll.ScrollRange
import com.melvotec.consumer.feature.favorites.FavoritesFragment
import com.melvotec.consumer.feature.favorites.FavoritesViewState

internal class FavoritesStateRenderer(private val owner: FavoritesFragment): Function1<FavoritesViewState, Unit> {
        override fun invoke(state: FavoritesViewState) {
            when (state) {
                FavoritesViewState.Empty -> {
                    owner.binding!!.loading.loadingContainer.visibility = View.GONE
                    owner.binding!!.recyclerview.visibility = View.GONE
                    owner.binding!!.emptyComponent.visibility = View.VISIBLE
                    owner.binding!!.error.visibility = View.GONE
                    owner.binding!!.networkError.visibility = View.GONE
                }

                FavoritesViewState.Error -> {
                    owner.binding!!.loading.loadingContainer.visibility = View.GONE
                    owner.binding!!.recyclerview.visibility = View.GONE
                    owner.binding!!.emptyComponent.visibility = View.GONE
                    owner.binding!!.error.visibility = View.VISIBLE
                    owner.binding!!.networkError.visibility = View.GONE
                }

                FavoritesViewState.Loading -> {
                    owner.binding!!.loading.loadingContainer.visibility = View.VISIBLE
                    owner.binding!!.recyclerview.visibility = View.GONE
                    owner.binding!!.emptyComponent.visibility = View.GONE
                    owner.binding!!.error.visibility = View.GONE
                    owner.binding!!.networkError.visibility = View.GONE
                }

                is FavoritesViewState.Ready -> {
                    owner.binding!!.loading.loadingContainer.visibility = View.GONE
                    owner.binding!!.recyclerview.visibility = View.VISIBLE
                    owner.binding!!.emptyComponent.visibility = View.GONE
                    owner.binding!!.networkError.visibility = View.GONE
                    owner.binding!!.error.visibility = View.GONE
                    // Other states only hide the list, so the adapter keeps its last submitted
                    // products until the next Ready.
                    owner.adapter.submitList(state.products)
                }
                FavoritesViewState.NetworkError -> {
                    owner.binding!!.loading.loadingContainer.visibility = View.GONE
                    owner.binding!!.recyclerview.visibility = View.GONE
                    owner.binding!!.emptyComponent.visibility = View.GONE
                    owner.binding!!.error.visibility = View.GONE
                    owner.binding!!.networkError.visibility = View.VISIBLE
                }
            }
        }
    }

/**
 * Consumes a scroll delta, clamping it so the offset stays between 0 and the maximum offset.
 * Returns the part of the delta that was consumed.
 */
internal class ScrollDeltaConsumer(private val range: ScrollRange) : Function1<Float, Float> {
    override fun invoke(delta: Float): Float {
        var consumed = delta
        val offset = range.offset
        val target = offset.floatValue + consumed
        val maxOffset = range.maxOffset
        // Example: offset 80, max 100, delta 30 gives target 110, so consumed becomes 20 and the
        // offset ends at 100. Offset 10 with delta -25 gives target -15, so consumed becomes -10
        // and the offset ends at 0.
        if (target > maxOffset.floatValue) {
            consumed = maxOffset.floatValue - offset.floatValue
        } else if (target < 0f) {
            consumed = -offset.floatValue
        }
        // The returned amount is 0 when the offset already sits at a bound and the delta pushes
        // further past it, e.g. offset 100, max 100, delta 5.
        offset.floatValue = offset.floatValue + consumed
        return consumed
    }
}
