/*
 * Turns a primary button click into StoryEvent.OnMdqAcknowledged on the view model, built from the
 * sku, newCount and trackingOrigin of the MdqReachedState given at construction.
 */
package app.story

import com.melvotec.consumer.feature.story.StoryEvent
import com.melvotec.consumer.feature.story.StoryViewModel
import app.ui2.ButtonClickEvent

class StoryActionHandler2(
    val viewModel: StoryViewModel,
    val state: MdqReachedState,
) : Function1<ButtonClickEvent, Unit> {
    override fun invoke(clickEvent: ButtonClickEvent) {
        // Every other ButtonClickEvent is ignored, so the handler sends nothing for them.
        when (clickEvent) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                viewModel.onEvent(
                    StoryEvent.OnMdqAcknowledged(
                        sku = state.sku,
                        newCount = state.newCount,
                        trackingOrigin = state.trackingOrigin,
                    )
                )
            }

            else -> {}
        }
    }
}
