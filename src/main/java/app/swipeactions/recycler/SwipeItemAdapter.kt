/*
 * Binds product tile states to swipe item view holders. Each tile's content goes into the holder's
 * second compose view, the one the swipe callback moves. List updates are diffed with
 * ProductDiffCallback.
 */
package app.swipeactions.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.favorites.handlers.FavoriteIdHandler
import app.favorites.handlers.ViewActionHandler
import app.orderdetails.productlist.ProductDiffCallback
import app.product2.ProductTileState

class SwipeItemAdapter(
    private val actionListener: ViewActionHandler,
    private val removeListener: FavoriteIdHandler,
) : ListAdapter<ProductTileState, SwipeItemViewHolder>(ProductDiffCallback()) {

    override fun onBindViewHolder(holder: SwipeItemViewHolder, position: Int) {
        holder.apply {
            // state is set before setContent, so the tile and a later notifyItemSelected both use
            // the item now bound.
            state = getItem(position)
            binding.secondCompose.setContent {
                ProductTileContent(state, PostDispatchingCallback(holder))
            }
        }
    }

    @Suppress("UndocumentedPublicFunction")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SwipeItemViewHolder = SwipeItemViewHolder(parent, actionListener, removeListener)
}
