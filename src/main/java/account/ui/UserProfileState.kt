/*
 * Defines a sealed family of profile state values: two field-less outcomes, plus data classes that
 * each carry one separately fetched group of fields.
 */
package account.ui

import app.account.state.EmailVerificationWarningState
import app.account.state.SubscriptionCardWithStatus
import app.badge.BadgeState

/**
 * Extending ClickAction makes every variant a ClickAction too, and because the interface is
 * sealed, a when over these variants can be exhaustive without an else.
 */
sealed interface UserProfileState : ClickAction {
    data object AccountInfoFetchFailed : UserProfileState
    data object UserSignedOut : UserProfileState

    /**
     * Only phoneNumber may be null here.
     */
    data class AccountInfoFetched(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String?,
        val email: String,
    ) : UserProfileState

    /**
     * This variant can exist with a null card, which consumers must handle.
     */
    data class SubscriptionCardStateFetched(
        val subscriptionCardStateWithStatus: SubscriptionCardWithStatus?,
    ) : UserProfileState

    data class InitDataFetched(
        val isLoggedIn: Boolean,
        val isDebugBuild: Boolean,
        val isAccountDeletionOn: Boolean,
        val versionName: String,
        val accountDetailsLabel: String,
    ) : UserProfileState

    /**
     * The warning state may be null, so consumers must handle its absence.
     */
    data class EmailVerificationStateFetched(
        val emailVerificationWarningState: EmailVerificationWarningState?,
    ) : UserProfileState

    data class PreferencesBadgeFetched(val showPreferencesBadge: Boolean) : UserProfileState
    data class HasLiveOrderFetched(val hasLiveOrder: Boolean) : UserProfileState
    /**
     * featuredBadgeState can be null whatever isEligible holds.
     */
    data class BadgesStateFetched(val isEligible: Boolean, val featuredBadgeState: BadgeState?) :
        UserProfileState

    data class VouchersCountFetched(val vouchersCount: Int) : UserProfileState
}
