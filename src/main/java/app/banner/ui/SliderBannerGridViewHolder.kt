/*
 * Inflates the slider banner grid layout without attaching it to the parent, because RecyclerView
 * adds item views itself. It then sets the category click listener on the root component once.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryClickListener
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.component.banner.SliderBannerGridComponent

class SliderBannerGridViewHolder(group: ViewGroup, actionListener: CategoryClickListener) :
    RecyclerView.ViewHolder(
        group.layoutInflater()
            .inflate(R.layout.component_slider_banner_grid, group, false)
    ) {

    val grid: SliderBannerGridComponent = itemView as SliderBannerGridComponent

    init {
        grid.actionListener = actionListener
    }
}
