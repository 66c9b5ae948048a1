/*
 * Inflates the squarish grid layout unattached and exposes its root as squarishGrid, which
 * BannerListAdapter fills. The click listener is set once here, so rebinding never replaces it.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryClickListener
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.component.banner.SliderBannerSquarishGridComponent

class SliderBannerSquarishGridViewHolder(group: ViewGroup, actionListener: CategoryClickListener) :
    RecyclerView.ViewHolder(
        group.layoutInflater()
            .inflate(R.layout.component_slider_banner_grid_squarish, group, false)
    ) {

    /**
     * Throws ClassCastException unless the layout root is a SliderBannerSquarishGridComponent.
     */
    val squarishGrid: SliderBannerSquarishGridComponent =
        itemView as SliderBannerSquarishGridComponent

    init {
        squarishGrid.actionListener = actionListener
    }
}
