/*
 * Holds one slider banner row. The layout root is cast to SliderBannerComponent, which gets the
 * category click listener at creation and its state from BannerListAdapter on each bind.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryClickListener
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.component.banner.SliderBannerComponent

class SliderBannerViewHolder(
    group: ViewGroup,
    actionListener: CategoryClickListener
) : RecyclerView.ViewHolder(
    group.layoutInflater()
        .inflate(R.layout.component_slider_banner, group, false)
) {
    val sliderBanner: SliderBannerComponent = itemView as SliderBannerComponent

    init {
        sliderBanner.actionListener = actionListener
    }
}
