/*
 * Rewrites a tracked event's className in place to a short screen name and returns the same event;
 * a null className is left alone.
 */
package app.cart.measurement

import events.EventProcessor
import messages.TrackedEvent

internal object ScreenNameNormalizer : EventProcessor<TrackedEvent> {
    private val activityString = "Activity"
    private val fragmentString = "Fragment"
    private val splitterChar = '.'

    override fun process(trackedEvent: TrackedEvent): TrackedEvent {
        trackedEvent.properties.let { properties ->
            properties.className?.let {
                // Example: com.x.HomeFragment gives Home. Every occurrence of Fragment and
                // Activity is removed, but a name without a dot stays whole.
                val split = it.split(splitterChar)
                val screenName =
                    if (split.size > 1) {
                        split.last().replace(fragmentString, "").replace(activityString, "")
                    } else {
                        it
                    }
                properties.className = screenName
            }
        }
        return trackedEvent
    }
}
