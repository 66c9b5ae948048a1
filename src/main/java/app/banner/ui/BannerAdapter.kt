/*
 * Shows BannerState items as promotional banner rows. List updates are diffed with
 * BannerDiffCallback, and each bind hands the row's state to its banner component.
 */
package app.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerState
import home.events.PromotionClickHandler

class BannerAdapter(
    val actionListener: PromotionClickHandler,
) : ListAdapter<BannerState, RecyclerView.ViewHolder>(BannerDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = MarketingBannerViewHolder(parent, actionListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder builds just this holder type; adding
        // another type would make it throw ClassCastException.
        holder as MarketingBannerViewHolder
        holder.banner.bindState(getItem(position))
    }
}
