/*
 * Turns banner and story impressions into sponsored-placement tracking events sent through the
 * Tracker. Events shorter than the threshold are dropped first. The rest are mapped field by
 * field, with zero-based positions shifted to one-based. Each event is reported against the home
 * screen route, with a sourceType that names the kind of slot.
 */
package app.tracking4

import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SponsoredPlacementImpressionTrackEvent
import app.geo.model.TrackingDateTime
import app.preload.AdSlotEvent
import app.preload.ImpressionListener

class BannerTrackingListener(
    private val tracker: Tracker,
) : ImpressionListener {

    /**
     * Each call makes at most one track call. For example, startTime 2000 and endTime 2900 give
     * 900, so the event is dropped, while endTime 3000 gives exactly 1000 and the event is
     * tracked.
     */
    override fun onImpression(scheduled: AdSlotEvent) {
        // Only impressions that lasted at least one second are tracked.
        if (scheduled.endTime - scheduled.startTime < 1000) return
        // Only the Banner2 and Story branches build and send an event.
        when (scheduled) {
            is AdSlotEvent.Banner2 -> {
                // position and listPosition are each shifted by one, so a slot at position 0 in
                // list 2 is reported as index 1 and listIndex 3. isNewStory is null for banners.
                val tracking = SponsoredPlacementImpressionTrackEvent(
                    adId = scheduled.adDecisionId,
                    index = scheduled.position + 1,
                    entryTimestamp = TrackingDateTime(scheduled.entryTimestamp),
                    exitTimestamp = TrackingDateTime(scheduled.exitTimestamp),
                    isNewStory = null,
                    listIndex = scheduled.listPosition + 1,
                    slug = scheduled.trackingId,
                    source = scheduled.title,
                    sourceType = "marketing_banner",
                    screenName = Screen.Home.instance.route,
                )
                tracker.track(tracking)
            }

            is AdSlotEvent.Story -> {
                // isNewStory is the negation of isFullyViewed, so a story not yet viewed to the
                // end is reported as new.
                val tracking = SponsoredPlacementImpressionTrackEvent(
                    adId = scheduled.adDecisionId,
                    index = scheduled.position + 1,
                    entryTimestamp = TrackingDateTime(scheduled.entryTimestamp),
                    exitTimestamp = TrackingDateTime(scheduled.exitTimestamp),
                    isNewStory = !scheduled.isFullyViewed,
                    listIndex = scheduled.listPosition + 1,
                    slug = scheduled.trackingId,
                    source = scheduled.title,
                    sourceType = "story",
                    screenName = Screen.Home.instance.route,
                )
                tracker.track(tracking)
            }
        }
    }
}
