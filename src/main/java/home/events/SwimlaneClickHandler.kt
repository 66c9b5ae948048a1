/*
 * Turns a tap on an enhanced swimlane's product group into a ProductGroupEvent of type SWIMLANE
 * for the listener stored as the state's value. It differs from ButtonClickHandler only in that
 * type.
 */
package home.events

import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.EnhancedSwimlaneViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupEvent
import h0.D0_2

/**
 * Click handler for handling the product group item click.
 */
class SwimlaneClickHandler(
    val item: Section.Swimlane.EnhancedSwimlane,
    val adapter: EnhancedSwimlaneViewHolder,
    val state: D0_2<*>
) : (Any) -> Unit {
    /**
     * Click Handler for handling the product group item click.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        // A non-String argument throws ClassCastException.
        val action: String = p1 as String
        // A null header title is sent as an empty string, and absoluteAdapterPosition is read at
        // tap time.
        val item = this.item
        (state.value as (Any) -> Unit)
            .invoke(
                ProductGroupEvent(
                    action, item.swimlaneId,
                    item.state.header.title() ?: "", item.swimlaneName, adapter.absoluteAdapterPosition,
                    ProductGroupEvent.ProductGroupEventType.SWIMLANE
                )
            )
    }
}
