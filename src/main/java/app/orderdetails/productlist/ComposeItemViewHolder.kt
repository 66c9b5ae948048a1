/*
 * Holds one RecyclerView row that shows a product tile through Compose. The row view is inflated
 * from a binding and used as a ComposeView; bind gives it a fixed tile size and renders the given
 * tile state, passing each tracking event from the tile to the listener.
 */
package app.orderdetails.productlist

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.product2.ProductTileState
import app.product2.TrackingEvent
import app.product2.renderProductTile
import homebinding.CategoryBinding
import app.ui.extensions.layoutInflater

class ComposeItemViewHolder(
    group: ViewGroup,
    val actionListener: (action: TrackingEvent) -> Unit,
) :
    RecyclerView.ViewHolder(CategoryBinding.inflate(group.layoutInflater(), group).root) {

    /**
     * This cast throws if the binding's root view is not a ComposeView.
     */
    val composeView = itemView as ComposeView

    fun bind(productTile: ProductTileState) = composeView.run {
        // Only width and height are replaced on the existing params, which must already be set
        // because this cast to a non-null type throws on null.
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            width = resources.getDimensionPixelSize(R.dimen.product_tile_width)
            height = resources.getDimensionPixelSize(R.dimen.product_tile_height)
        }
        setContent {
            renderProductTile(productTile) {
                actionListener(it)
            }
        }
    }
}
