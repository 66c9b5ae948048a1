/*
 * Reacts to events for one of two targets, chosen by branch. Branch 0 turns a collection click
 * into HomeAction.CollectionSelected for a listener held in a MutableState. Any other branch
 * drives a ProductImpressionDialogFragment. A single-product click or a product list fills the
 * dialog's texts, buttons and list, and NoImpression closes it.
 */
package home.events

import app.collection2.CollectionEvent
import app.collection2.CollectionItemClicked
import app.collection2.CollectionNoneEvent
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.preorder.outofstock.ProductImpressionDialogFragment
import app.preorder.outofstock.ProductImpressionEvent

/**
 * Handles a collection event (branch 0) or a product impression state (any other branch).
 */
class ActionStateObserver(val target: Any, val branch: Int) : (Any) -> Unit {
    /**
     * Handles the given event or state.
     * @param event the event or state to handle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any) {
        when (branch) {
            0 -> {
                // Branch 0 expects a MutableState whose value is an (Any) -> Unit listener. The value is
                // read on every event, so the latest listener is called.
                val state: State<*> = target as MutableState<*>
                val action: CollectionEvent = event as CollectionEvent
                // Only a click produces an action, and CollectionNoneEvent is ignored.
                if (action is CollectionItemClicked) {
                    val item = action.collection
                    (state.value as (Any) -> Unit)(HomeAction.CollectionSelected(id = item.id, thumbnailTitle = item.title, position = action.index))
                } else if (action != CollectionNoneEvent) {
                    // Any other CollectionEvent subtype throws instead of being skipped.
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val fragment: ProductImpressionDialogFragment = target as ProductImpressionDialogFragment
                val state: ProductImpressionEvent = event as ProductImpressionEvent
                if (state is ProductImpressionEvent.ProductClickEvent) {
                    // binding!! throws NullPointerException if the fragment's binding is null when
                    // the event arrives.
                    val binding = fragment.binding!!
                    binding.subtitleView.text = state.sessionId
                    binding.titleView.text = state.screenName
                    // In the single-product layout the secondary button is GONE and the tertiary
                    // and primary buttons are VISIBLE, with the primary button labelled by the
                    // event's source.
                    binding.secondaryButton.visibility = 8
                    binding.tertiaryButton.visibility = 0
                    val primaryButton = binding.primaryButton
                    primaryButton.visibility = 0
                    primaryButton.text = state.source
                    fragment.viewModel.trackState(state)
                    // The adapter gets a one-item list that holds only the clicked product.
                    fragment.adapter.submitList(listOf(state.product))
                } else if (state is ProductImpressionEvent.ProductListImpressionEvent) {
                    val binding = fragment.binding!!
                    binding.subtitleView.text = state.sessionId
                    binding.titleView.text = state.screenName
                    // The list layout is the reverse: only the secondary button is shown, and the
                    // whole product list is submitted.
                    binding.secondaryButton.visibility = 0
                    binding.tertiaryButton.visibility = 8
                    binding.primaryButton.visibility = 8
                    fragment.viewModel.trackState(state)
                    fragment.adapter.submitList(state.products)
                } else {
                    // NoImpression is the only other case accepted, and anything else throws.
                    if (state != ProductImpressionEvent.NoImpression) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The dismiss callback, if set, runs before the dialog itself is dismissed.
                    fragment.onDismiss?.invoke()
                    fragment.dismiss()
                }
            }
        }
    }
}
