/*
 * Turns a tap on an enhanced swimlane's button into a ProductGroupEvent of type BUTTON and passes
 * it to the listener stored as the state's value.
 */
package home.events

import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.EnhancedSwimlaneViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupEvent
import h0.D0_2

class ButtonClickHandler(
    val item: Section.Swimlane.EnhancedSwimlane,
    val adapter: EnhancedSwimlaneViewHolder,
    val state: D0_2<*>
) : (Any) -> Unit {
    /**
     * Click handler for handling the button click.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        // A non-String argument throws ClassCastException.
        val action: String = p1 as String
        // A missing header title is sent as an empty string, and the position is read from the
        // holder at tap time.
        val item = this.item
        (state.value as (Any) -> Unit)
            .invoke(
                ProductGroupEvent(
                    action, item.swimlaneId,
                    item.state.header.title() ?: "", item.swimlaneName, adapter.absoluteAdapterPosition,
                    ProductGroupEvent.ProductGroupEventType.BUTTON
                )
            )
    }
}
