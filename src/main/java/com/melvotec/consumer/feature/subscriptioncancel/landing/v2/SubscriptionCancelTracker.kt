/*
 * Sends analytics for the cancellation landing screen through TrackerManager: one screen-view
 * event and two click events. Each event names the cancellation route as its screen.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

import app.analytics.Screen
import app.analytics.TrackerManager
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent

class SubscriptionCancelTracker(private val trackerManager: TrackerManager) {

    /**
     * The origin is always the ZenteRio route, whatever screen actually opened this one.
     */
    fun trackScreenView() {
        trackerManager.track(
            ScreenViewedTrackEvent(
                eventOrigin = Screen.ZenteRio.instance.route,
                screenName = Screen.SubscriptionCancel.instance.route
            )
        )
    }

    /**
     * Fired by the keep-membership button, not by continuing the cancellation. The component name
     * refers to continuing the subscription.
     */
    fun trackContinueSubscriptionCTAClick() {
        trackerManager.track(
            ClickTrackEvent(componentName = "continue_subscription", screenName = Screen.SubscriptionCancel.instance.route)
        )
    }

    /**
     * Fired when the user goes on with cancelling.
     */
    fun trackCancelSubscriptionClick() {
        trackerManager.track(
            ClickTrackEvent(componentName = "cancel_subscription", screenName = Screen.SubscriptionCancel.instance.route)
        )
    }
}
