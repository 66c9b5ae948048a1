/*
 * Each call sends the fixed phone-added analytics event through the holder's tracker.
 */
package app.callbacks

import app.analytics.events.SmsVerificationPhoneAddedTrackEvent

internal class TrackEventLambda(
    private val owner: TrackerStateHolder,
) {
    suspend operator fun invoke(event: String) {
        owner.tracker.track(SmsVerificationPhoneAddedTrackEvent)
    }
}
