package home.events

import events.ScrollDirection
import kotlin.jvm.internal.Ref

/**
 * Dispatches a swipe event when the selected index moves.
 */
class ScrollDirectionListener(val lastIndex: Ref.IntRef, val holder: CategoryViewHolder2) : (Any?) -> Unit {
    /**
     * Detects the direction of the scroll event.
     * @param newIndex the updated index.
     */
    override fun invoke(newIndex: Any?) {
        val index: Int = newIndex as Int
        val previous: Int = lastIndex.element
        // A lower index reports RIGHT and a higher one LEFT, while an equal index reports nothing.
        // For example, 3 to 2 gives RIGHT.
        if (previous > index) {
            holder.actionListener(SwipeEvent(ScrollDirection.RIGHT))
        } else if (previous < index) {
            holder.actionListener(SwipeEvent(ScrollDirection.LEFT))
        }

        lastIndex.element = index
    }
}
