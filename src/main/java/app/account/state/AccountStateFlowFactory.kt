/*
 * Builds the stream of profile screen states, choosing a branch from the session state read once
 * at the start. In the logged-in branch each source is awaited in turn and its result emitted
 * before the next one starts, so the collector gets init data first and then profile, email
 * banner, live order, subscription, badges, vouchers and preferences badge, in that order. A
 * failed profile fetch emits a failure state and does not stop the later steps. The logged-out
 * branch loads no profile and emits only init data and two fixed defaults.
 */
package app.account.state

import account.ui.UserProfileState
import app.auth.session.SessionState
import app.flow2.ColdFlow
import auth.SessionChecker
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

class AccountStateFlowFactory(
    private val sessionChecker: SessionChecker,
    private val userProfileRepository: UserProfileRepository,
    private val isDebugBuild: SyncTrigger,
    private val hasLiveOrder: VoucherSource,
    private val getSubscriptionCardState: SubscriptionStatusSource,
    private val getEmailVerificationWarningState: BannerProvider,
    private val getAppVersion: AppVersionSource,
    private val getVouchersCount: VoucherCountSource,
    private val getBadgesState: BadgesStateSource,
    private val getAccountDetailsLabel: AccountDetailsLabelSource,
    private val getShowPreferencesBadge: FlagLoader,
) : AccountStateFlowSource {

    /**
     * The session is read once, here. A change during collection does not switch branches; only
     * the later refreshSession check reacts to it.
     */
    override operator fun invoke(): ColdFlow<UserProfileState> {
        return ColdFlow { downstream ->
            when (sessionChecker.getSessionState()) {
                is SessionState.LoggedIn -> {
                    // Both branches read the debug flag and app version the same way. Only the
                    // logged-in branch loads a label.
                    val debugBuild = isDebugBuild()

                    val appVersion = getAppVersion()
                    // InitDataFetched waits for this suspending label load, so nothing is emitted
                    // until it returns.
                    val accountDetailsLabel = getAccountDetailsLabel.loadLabel()

                    // Account deletion is turned on here, for logged-in users, and turned off in
                    // the logged-out branch.
                    downstream.emit(
                        UserProfileState.InitDataFetched(
                            isLoggedIn = true,
                            isDebugBuild = debugBuild,
                            versionName = appVersion,
                            accountDetailsLabel = accountDetailsLabel,
                            isAccountDeletionOn = true
                        )
                    )

                    val accountInfo = userProfileRepository.getProfile(true)
                    if (accountInfo.isSuccess) {
                        // getOrThrow is reached only after isSuccess is true, so it cannot throw
                        // here. A profile with no phone number gives a null phoneNumber.
                        val userProfile = accountInfo.getOrThrow()
                        downstream.emit(
                            UserProfileState.AccountInfoFetched(
                                firstName = userProfile.firstName,
                                lastName = userProfile.lastName,
                                phoneNumber = userProfile.phoneNumber?.let { it.countryCode + it.number },
                                email = userProfile.email,
                            )
                        )
                    } else {
                        // This state carries no data. The steps below still run, so the screen can
                        // fill the other sections.
                        downstream.emit(UserProfileState.AccountInfoFetchFailed)
                    }

                    // The session is refreshed after the profile step. The banner is emitted only
                    // if the refreshed state is still LoggedIn; otherwise no email state is
                    // emitted and the flow goes on.
                    val sessionState = sessionChecker.refreshSession(true)
                    if (sessionState is SessionState.LoggedIn) {
                        val emailVerificationWarning = getEmailVerificationWarningState.getBanner(sessionState.user)
                        downstream.emit(UserProfileState.EmailVerificationStateFetched(emailVerificationWarning))
                    }

                    // The right-hand side refers to the constructor property, because the local of
                    // the same name is not in scope inside its own initializer.
                    val hasLiveOrder = hasLiveOrder.hasActiveOrder()
                    downstream.emit(UserProfileState.HasLiveOrderFetched(hasLiveOrder))

                    downstream.emit(UserProfileState.SubscriptionCardStateFetched(getSubscriptionCardState.getSubscriptionStatus()))

                    // The when is exhaustive over the sealed BadgesState, so both cases emit
                    // BadgesStateFetched. Ineligible always gives a null featured badge.
                    when (val badgesState = getBadgesState.loadState()) {
                        is BadgesStateSource.BadgesState.Eligible -> {
                            downstream.emit(
                                UserProfileState.BadgesStateFetched(
                                    isEligible = true,
                                    featuredBadgeState = badgesState.featuredBadgeState,
                                )
                            )
                        }

                        BadgesStateSource.BadgesState.Ineligible -> {
                            downstream.emit(
                                UserProfileState.BadgesStateFetched(
                                    isEligible = false,
                                    featuredBadgeState = null,
                                )
                            )
                        }
                    }

                    val vouchersCount = getVouchersCount.fetchVoucherCount()
                    downstream.emit(UserProfileState.VouchersCountFetched(vouchersCount))

                    val hasPreferencesBadge = getShowPreferencesBadge.loadFlag()
                    // Comparing with true turns both false and null into false.
                    downstream.emit(UserProfileState.PreferencesBadgeFetched(hasPreferencesBadge == true))
                }

                // No label load, profile call, session refresh, badge, voucher or preferences
                // lookup happens here.
                SessionState.LoggedOut -> {
                    val debugBuild = isDebugBuild()

                    val appVersion = getAppVersion()
                    // With no label loaded, accountDetailsLabel is the empty string.
                    downstream.emit(
                        UserProfileState.InitDataFetched(
                            isLoggedIn = false,
                            isDebugBuild = debugBuild,
                            versionName = appVersion,
                            accountDetailsLabel = "",
                            isAccountDeletionOn = false
                        )
                    )
                    // These fixed defaults mean the logged-out screen still gets a live-order
                    // state and a subscription state, even though nothing is loaded.
                    downstream.emit(UserProfileState.HasLiveOrderFetched(false))
                    downstream.emit(UserProfileState.SubscriptionCardStateFetched(null))
                }
            }
        }
    }

}
