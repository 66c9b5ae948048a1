/*
 * Inflates the promotional banner layout and gives its root, a MarketingBannerComponent, the click
 * handler once at creation, so rebinding never replaces it.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.component.banner.MarketingBannerComponent
import home.events.PromotionClickHandler

class MarketingBannerViewHolder(
    group: ViewGroup,
    actionListener: PromotionClickHandler,
) : RecyclerView.ViewHolder(
    group.layoutInflater()
        .inflate(R.layout.component_banner_promotional, group, false)
) {
    /**
     * The cast throws ClassCastException if the layout's root is any other view type.
     */
    val banner: MarketingBannerComponent = itemView as MarketingBannerComponent

    init {
        banner.actionListener = actionListener
    }
}
