/*
 * Collects user identifiers and sends them to a tracker in one batch. The user id and a logged-in
 * flag are always included. First name, last name and email are added only when the profile loads.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackingAttribute
import auth.UserIdWorkaround
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class IdentifierSync(
    private val identityProvider: UserIdWorkaround,
    private val userProfileRepository: UserProfileRepository
) {
    suspend fun sendIdentifiers(tracker: Tracker) {
        val userId = identityProvider.getUserId()
        val attributes = mutableListOf(
            TrackingAttribute.UserId(userId),
            TrackingAttribute.UserLoggedIn(true)
        )
        // When the profile result yields null, only the id and the logged-in flag are sent.
        val user = userProfileRepository.getProfile(false).getOrNull()
        if (user != null) {
            attributes.add(TrackingAttribute.FirstName(user.firstName))
            attributes.add(TrackingAttribute.LastName(user.lastName))
            attributes.add(TrackingAttribute.Email(user.email))
        }
        tracker.trackBatch(attributes)
    }
}
