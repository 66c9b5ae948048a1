/*
 * Tells a RecyclerView diff which banner rows are the same item and whether their contents
 * changed, so rows can be moved or rebound rather than recreated.
 */
package app.banner.ui

import androidx.recyclerview.widget.DiffUtil

internal class AddressDiffCallback : DiffUtil.ItemCallback<BannerItem>() {
    /**
     * Two wrappers of the same kind match by key, so a row keeps its identity when its state
     * changes; mixed kinds or other items fall back to full equality.
     */
    override fun areItemsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean {
        return when {
            oldItem is BannerItem.BannerStateWrapper && newItem is BannerItem.BannerStateWrapper ->
                oldItem.key() == newItem.key()
            oldItem is BannerItem.GridStateWrapper && newItem is BannerItem.GridStateWrapper ->
                oldItem.key() == newItem.key()
            oldItem is BannerItem.SquarishGridStateWrapper && newItem is BannerItem.SquarishGridStateWrapper ->
                oldItem.key() == newItem.key()
            else ->
                oldItem == newItem
        }
    }

    /**
     * Any difference by equals counts as changed content and causes a rebind.
     */
    override fun areContentsTheSame(oldItem: BannerItem, newItem: BannerItem): Boolean {
        return oldItem == newItem
    }
}
