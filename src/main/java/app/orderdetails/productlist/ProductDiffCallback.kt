/*
 * Tells DiffUtil that tiles are the same item when their sku matches and unchanged only when fully
 * equal. For a changed tile it returns the new state as the payload, so adapters can redraw just
 * that row.
 */
package app.orderdetails.productlist

import androidx.recyclerview.widget.DiffUtil
import app.product2.ProductTileState

class ProductDiffCallback : DiffUtil.ItemCallback<ProductTileState>() {
    override fun areItemsTheSame(oldItem: ProductTileState, newItem: ProductTileState): Boolean =
        oldItem.sku == newItem.sku

    override fun areContentsTheSame(oldItem: ProductTileState, newItem: ProductTileState): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ProductTileState, newItem: ProductTileState): Any? {
        if (oldItem != newItem) {
            return newItem
        }
        return null
    }
}
