/*
 * On a story tap, sends HomeAction.StorySelected and then a StoryClicked event to the listener
 * stored as the state's value.
 */
package home.events

import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import h0.D0_2
import h0.d2_2
import app.ui2.StoryState

class StoryStateHandler(val section: Section.StorySection, val state: D0_2<*>) : (StoryState, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: StoryState, p2: Int) {
        val state: d2_2<*> = this.state
        (state.value as (Any) -> Unit).invoke(HomeAction.StorySelected(p1))

        // The value is read again here, so if the first call replaced it, StoryClicked goes to the
        // new listener.
        val value = state.value as (Any) -> Unit
        value.invoke(
            StoryClicked(
                p1.trackingId, p1.title, p2,
                section.listPosition, p1.slug, p1.slideSlugs, p1.fullyViewed
            )
        )
    }
}
