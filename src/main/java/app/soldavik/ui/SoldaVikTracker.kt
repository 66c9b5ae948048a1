/*
 * Maps questionnaire view events to analytics events and sends them through the injected Tracker.
 * Load becomes a screen-view event. Skip and NextOrFinish become click events that share the
 * component name "proceed_preferences" and differ only in content, all tagged with the
 * PreferenceQuestionnaire route and the caller's variant.
 */
package app.soldavik.ui

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent

class SoldaVikTracker(private val tracker: Tracker) {
    fun trackEvent(
        event: SoldaVikViewEvent,
        componentVariant: String?,
        eventOrigin: String
    ) {
        when (event) {
            is SoldaVikViewEvent.Load -> {
                val screenViewedTrackEvent = ScreenViewedTrackEvent(
                    eventOrigin = eventOrigin,
                    componentVariant = componentVariant,
                    screenName = Screen.PreferenceQuestionnaire.instance.route
                )
                tracker.track(screenViewedTrackEvent)
            }

            is SoldaVikViewEvent.Skip -> {
                tracker.track(
                    ClickTrackEvent(
                        componentName = "proceed_preferences",
                        componentContent = "skip",
                        screenName = Screen.PreferenceQuestionnaire.instance.route,
                        componentVariant = componentVariant
                    )
                )
            }

            is SoldaVikViewEvent.NextOrFinish -> {
                // Reported as "next" whether the step is intermediate or the last one.
                tracker.track(
                    ClickTrackEvent(
                        componentName = "proceed_preferences",
                        componentContent = "next",
                        screenName = Screen.PreferenceQuestionnaire.instance.route,
                        componentVariant = componentVariant
                    )
                )
            }

            else -> {}
        }
    }
}
