package account.ui

import app.account.state.EmailVerificationWarningState
import app.account.state.SubscriptionCardWithStatus
import app.badge.BadgeState
import app.compose.content.ConsumableEvent
import app.ui2.ContactDetailsState

/**
 * The account screen's state: isLoggedIn stays null until the first data arrives, so nothing is
 * shown before the login state is known. Navigation and messages are one-shot events.
 */
data class AccountViewState(
    val destination: ConsumableEvent<Destination>? = null,
    val isLoggedIn: Boolean? = null,
    val isLoading: Boolean = false,
    val errorMessage: ConsumableEvent<String>? = null,
    val successMessage: ConsumableEvent<String>? = null,
    val contactDetailsData: ContactDetailsState? = null,
    val hasLiveOrder: Boolean = false,
    val isDebugViewShown: Boolean = false,
    val isAccountDeletionOn: Boolean = false,
    val versionName: String? = null,
    val accountDetailsLabel: String? = null,
    val badgesAvailable: Boolean = false,
    val featuredBadgeState: BadgeState? = null,
    val vouchersCount: Int = 0,
    val showPreferencesBadge: Boolean = false,
    val subscriptionCardState: SubscriptionCardWithStatus? = null,
    val emailVerificationWarningState: EmailVerificationWarningState? = null,
)
