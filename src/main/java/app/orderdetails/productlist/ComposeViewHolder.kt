/*
 * Holds one RecyclerView row whose root, built by ComposeViewFactory from the parent's inflater,
 * is used as a ComposeView. The fragment's feedback handler is exposed as onAction so the row's
 * composed content can report tracking events.
 */
package app.orderdetails.productlist

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.orderdetails.binding.ComposeViewFactory
import app.product2.TrackingEvent
import app.ui.extensions.layoutInflater
import com.melvotec.consumer.feature.order.details.OrderDetailsFragment

class ComposeViewHolder(
    parent: ViewGroup,
    actionListener: OrderDetailsFragment.FeedbackEventHandler
) : RecyclerView.ViewHolder(ComposeViewFactory.inflate(parent.layoutInflater(), parent).root) {
    val onAction: (TrackingEvent) -> Unit = actionListener
    /**
     * The cast throws if the inflated root is not a ComposeView.
     */
    val composeView = itemView as ComposeView
}
