package analytics2

import app.analytics.TrackingAttribute
import tracking.TrackingIdProvider

class BrazeIdSyncJob(
    private val owner: BannerState,
    private val sink: TrackingIdProvider,
) {
    suspend fun sync() {
        val analytics = owner.analytics
        val userId = owner.userIdWorkaround.getUserId()
        // A null or empty user id means login without a user id.
        if (!userId.isNullOrEmpty()) {
            analytics.login(userId)
        } else {
            // The stored Braze id is read but not used; login goes on without a user id.
            owner.brazeStorage.store.preferences.sharedPreferences.getString("braze_id", null)
            analytics.login(null)
        }

        // The tracking id is sent after login in both cases, so it is attached to the identity
        // that login has just set.
        analytics.identify(
            listOf(TrackingAttribute.UserTrackingId(sink.getTrackingId()))
        )
    }
}
