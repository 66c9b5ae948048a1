/*
 * A swipe in a named swimlane; its toString shares the Swipe prefix with SwipeEvent.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import events.ScrollDirection

data class SwimlaneSwipeEvent(val direction: ScrollDirection, val swimlaneName: String) : HomeAction {

    override fun toString(): String = "Swipe(direction=$direction, swimlaneName=$swimlaneName)"
}
