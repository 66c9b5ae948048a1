/*
 * A direction-only swipe action; it prints as Swipe with no swimlane name.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import events.ScrollDirection

data class SwipeEvent(val direction: ScrollDirection) : HomeAction {

    override fun toString(): String = "Swipe(direction=$direction)"
}
