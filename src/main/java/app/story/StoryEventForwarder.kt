/*
 * Forwards every story event unchanged to the view model's onEvent, for use as an event lambda.
 */
package app.story

import com.melvotec.consumer.feature.story.StoryEvent
import com.melvotec.consumer.feature.story.StoryViewModel

internal class StoryEventForwarder(
    private val receiver: StoryViewModel,
) : (StoryEvent) -> Unit {
    override fun invoke(event: StoryEvent) {
        receiver.onEvent(event)
    }
}
