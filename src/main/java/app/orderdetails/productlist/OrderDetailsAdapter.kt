/*
 * Shows order-detail products as Compose tiles, diffed by ProductDiffCallback, with impression
 * tracking handled by the base adapter. The adapter registers itself as a lifecycle observer,
 * which lets the base class create its coroutine scope and capture or flush impressions on resume
 * and pause. Full binds render the list item at that position, and partial binds render the new
 * state carried in the diff payload.
 */
package app.orderdetails.productlist

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.preload.ImpressionScrollListener
import app.product2.ProductTileState
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment

class OrderDetailsAdapter(
    lifecycleOwner: LifecycleOwner,
    productImpressionCandidateCapturer: ImpressionScrollListener,
    private val actionListener: OrderDetailsFragment.FeedbackEventHandler
) : ProductImpressionAdapter<ProductTileState, ComposeViewHolder>(
    ProductDiffCallback(),
    productImpressionCandidateCapturer
) {
    init {
        // The lifecycle replays past events up to its current state, so onCreate still runs and
        // sets the scope even if the owner has already started.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        val product = getItem(position)
        holder.composeView.setContent(
            content = {
                CheckoutTheme {
                    ProductComposable(state = product, onAction = holder.onAction)
                }
            }
        )
    }

    override fun onBindViewHolder(
        holder: ComposeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null first payload means a full rebind through the two-argument overload. A payload of
        // any other type is ignored, and the row keeps its old content.
        val payload = payloads.firstOrNull()
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payload is ProductTileState) {
            holder.composeView.setContent(
                content = {
                    CheckoutTheme {
                        ProductComposable(state = payload, onAction = holder.onAction)
                    }
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder =
        ComposeViewHolder(parent, actionListener)
}
