/*
 * Adapts a StoryEvent callback into a function taking TrackingEvent: each incoming TrackingEvent
 * is wrapped in StoryEvent.OnProductTileAction and passed on.
 */
package app.story

import com.melvotec.consumer.feature.story.StoryEvent
import app.product2.TrackingEvent

internal class StoryActionHandler(
    private val handler: (StoryEvent) -> Unit,
) : (TrackingEvent) -> Unit {
    override fun invoke(action: TrackingEvent) {
        handler(StoryEvent.OnProductTileAction(action))
    }
}
