/*
 * Typed form of ActionHandler kind 0: wraps each TrackingEvent in StoryEvent.OnProductTileAction
 * and passes it to delegate.
 */
package app.story

import com.melvotec.consumer.feature.story.StoryEvent
import app.product2.TrackingEvent

class StoryActionAdapter(
    val delegate: (StoryEvent) -> Unit
) : Function1<TrackingEvent, Unit> {
    override fun invoke(action: TrackingEvent) {
        delegate(StoryEvent.OnProductTileAction(action))
    }
}
