/*
 * Describes the accountLoginSucceeded analytics event. Its provider and user id go into parameters
 * under the keys account_provider and user_id, and the map is rebuilt through toBundle on each
 * read.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class AccountLoginSucceededTrackEvent(
    val accountProvider: String?,
    val userId: String?
) : TrackingEvent {
    override val name: String
        get() = "accountLoginSucceeded"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            KEY_ACCOUNT_PROVIDER to accountProvider,
            KEY_USER_ID to userId
        ).toBundle()

    companion object {
        private const val KEY_ACCOUNT_PROVIDER = "account_provider"
        private const val KEY_USER_ID = "user_id"
    }
}
