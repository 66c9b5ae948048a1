/*
 * Describes the accountRegistrationSucceeded analytics event, with the same provider and user id
 * parameters and the same keys as the login success event.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toBundle

data class AccountRegistrationSucceededTrackEvent(
    val accountProvider: String?,
    val userId: String?
) : TrackingEvent {
    override val name: String
        get() = "accountRegistrationSucceeded"

    /**
     * Unlike the login events, this one overrides isSampled to return true.
     */
    override val isSampled: Boolean
        get() = true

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
