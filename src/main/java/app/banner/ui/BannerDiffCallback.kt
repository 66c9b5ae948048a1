/*
 * Tells DiffUtil that two banners are the same row when their ids match, and unchanged when they
 * are equal, so a new state with the same id rebinds that row in place.
 */
package app.banner.ui

import androidx.recyclerview.widget.DiffUtil
import app.banner.BannerState

class BannerDiffCallback : DiffUtil.ItemCallback<BannerState>() {
    override fun areItemsTheSame(
        oldItem: BannerState,
        newItem: BannerState
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: BannerState,
        newItem: BannerState
    ) = oldItem == newItem
}
