/*
 * Shows a mixed list of BannerItem rows in three layouts. getItemViewType turns each wrapper
 * subtype into a view type constant, and onCreateViewHolder builds the matching holder with the
 * shared CategoryClickListener. onBindViewHolder casts the holder back and fills it from the
 * wrapped state. Grid rows keep their last bound state on the component and skip the image load
 * and title update when that state is unchanged.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryClickListener
import app.ui.extensions.loadImage

class BannerListAdapter(val actionListener: CategoryClickListener) :
    ListAdapter<BannerItem, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * The when covers every subtype of the sealed class, so a new BannerItem subtype will not
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BannerItem.BannerStateWrapper -> TYPE_BANNER
            is BannerItem.GridStateWrapper -> TYPE_GRID
            is BannerItem.SquarishGridStateWrapper -> TYPE_SQUARISH_GRID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the three constants returned by getItemViewType arrive here; any other value
        // throws.
        return when (viewType) {
            TYPE_BANNER -> SliderBannerViewHolder(parent, actionListener)
            TYPE_GRID -> SliderBannerGridViewHolder(parent, actionListener)
            TYPE_SQUARISH_GRID -> SliderBannerSquarishGridViewHolder(parent, actionListener)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType and onCreateViewHolder pairing the same subtype with
        // the same holder.
        return when (val item = getItem(position)) {
            is BannerItem.BannerStateWrapper -> {
                (holder as SliderBannerViewHolder).sliderBanner.bindState(item.bannerState)
            }
            is BannerItem.GridStateWrapper -> {
                val grid = (holder as SliderBannerGridViewHolder).grid
                val state = item.bannerState
                // Comparing against the last bound state skips reloading the image when a row is
                // rebound with an equal state, for example after scrolling back to it.
                if (grid.state != state) {
                    grid.state = state
                    with(grid.binding) {
                        imageBanner.loadImage(state.imageUrl, R.drawable.list_banner_placeholder)
                        title.text = state.title
                    }
                }
                // The when is this method's return value, so each branch ends in Unit.
                Unit
            }
            is BannerItem.SquarishGridStateWrapper -> {
                val squarish = (holder as SliderBannerSquarishGridViewHolder).squarishGrid
                val state = item.bannerState
                // Same check as for grid rows, but with a different placeholder image.
                if (squarish.state != state) {
                    squarish.state = state
                    with(squarish.binding) {
                        imageBanner.loadImage(
                            state.imageUrl,
                            R.drawable.component_banner_promotional_fallback_icon
                        )
                        title.text = state.title
                    }
                }
                Unit
            }
        }
    }

    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_GRID = 1
        private const val TYPE_SQUARISH_GRID = 2
    }
}
