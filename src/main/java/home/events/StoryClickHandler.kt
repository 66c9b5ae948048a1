/*
 * Builds a ClickEvent from a story's progress and the section's list position for the listener
 * stored as the state's value.
 */
package home.events

import com.melvotec.consumer.feature.home.Section
import h0.D0_2
import app.ui2.StoryState

/**
 * Reports the playback progress of a story.
 */
class StoryClickHandler(val section: Section.StorySection, val state: D0_2<*>) :
    (StoryState, Int, Long, Long) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(storyState: StoryState, index: Int, totalDuration: Long, progress: Long) {
        // The listener is read on each call, so a replaced value takes effect at once.
        val value = this.state.value as (Any) -> Unit
        value.invoke(
            ClickEvent(
                index, section.listPosition, totalDuration, progress,
                storyState.trackingId, storyState.slug, storyState.title, storyState.fullyViewed
            )
        )
    }
}
