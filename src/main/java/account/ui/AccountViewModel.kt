package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.data.AccountRepository
import app.account.state.AccountStateFlowSource
import app.account.state.SubscriptionStatus
import app.analytics2.FlagProvider
import app.billing.BillingRepository
import app.compose.content.ConsumableEvent
import app.format.StringResources as StringProvider
import app.navigation.RouteToDestinationMapper
import app.navigation2.TrackingScreen
import app.ui2.ContactDetailsData
import auth.LogoutUseCase
import auth.VerifyEmailUseCase
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the account screen.
 */
class AccountViewModel(
    private val loadInitData: AccountStateFlowSource,
    private val accountRepository: AccountRepository,
    private val refreshUseCase: VerifyEmailUseCase,
    private val loadUseCase: LogoutUseCase,
    private val tracker: UserProfileEventHandler,
    private val navigator: RouteToDestinationMapper,
    private val billingRepository: BillingRepository,
    private val stringProvider: StringProvider,
    private val featureFlagRepository: FlagProvider,
) : ViewModel() {
    /**
     * The flag is read at most once, on the first subscription CTA click, and that value is kept
     * for the rest of this view model's life. Later flag changes are not picked up.
     */
    private val manageV2Enabled = lazy { featureFlagRepository.isZenteRioV2Enabled() }

    private val _state: MutableStateFlow<AccountViewState> = MutableStateFlow(AccountViewState())
    val state: StateFlow<AccountViewState> = _state.asStateFlow()

    fun onEvent(event: TrackedAction) {
        // Each event gets its own coroutine in viewModelScope, so all in-flight work is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            // Every event is tracked before it is handled
            tracker.handle(event)

            // Tracking has already run by this point, so events handled here as Unit are tracked
            // and do nothing else.
            when (event) {
                // collect suspends until the source flow completes, so this coroutine stays alive
                // and keeps reducing every emitted state. Each further ScreenAvailable starts
                // another collector.
                AccountScreenActions.ScreenAvailable -> loadInitData()
                    .collect(::reduceState)

                AccountScreenActions.OnAccountDetailsClicked -> reduceState(
                    AccountScreenActions.AccountDetailsClicked,
                )

                AccountScreenActions.OnOrderHistoryClicked -> {
                    // The route is resolved through the navigator on every click, before it is
                    // stored as the destination.
                    val destination = navigator.toDestination(Route.OrderHistory)

                    return@launch reduceState(
                        AccountScreenActions.OrderHistoryClicked(destination),
                    )
                }

                AccountScreenActions.OnCreateAccountClick -> reduceState(
                    AccountScreenActions.SignUpClicked,
                )

                AccountScreenActions.OnLoginClick -> reduceState(
                    AccountScreenActions.LoginClicked,
                )

                // The user is marked signed out only after clear() returns. If clear() throws, the
                // state is left unchanged.
                AccountScreenActions.OnLogOutClicked -> handleRefresh()

                AccountScreenActions.OnWalletClicked -> reduceState(
                    AccountScreenActions.WalletClicked,
                )

                // Both badge entry points lead to the same destination.
                AccountScreenActions.OnBadgesClicked,
                AccountScreenActions.OnBadgesSeeAllClicked,
                -> {
                    val destination = navigator.toDestination(Route.Badges())

                    return@launch reduceState(
                        AccountScreenActions.BadgesClicked(destination),
                    )
                }

                AccountScreenActions.OnVouchersClicked -> {
                    val destination = navigator.toDestination(Route.Vouchers(null))

                    return@launch reduceState(
                        AccountScreenActions.VouchersClicked(destination),
                    )
                }

                AccountScreenActions.OnFavoriteButtonClicked -> {
                    val destination =
                        navigator.toDestination(
                            Route.Favorites(Route.Favorites.Source.USER_PROFILE),
                        )
                    return@launch reduceState(AccountScreenActions.FavoriteButtonClicked(destination))
                }

                is AccountScreenActions.OnFeaturedBadgeViewed -> Unit
                is AccountScreenActions.OnSubscriptionCardViewed -> Unit

                AccountScreenActions.OnCookieManagementClicked -> reduceState(AccountScreenActions.CookieManagementClicked)

                AccountScreenActions.OnCustomerServiceClicked -> reduceState(
                    AccountScreenActions.CustomerServiceClicked,
                )

                AccountScreenActions.OnDebugItemClicked -> reduceState(
                    AccountScreenActions.DebugViewClicked,
                )

                AccountScreenActions.OnDeleteAccountClicked -> reduceState(AccountScreenActions.DeleteAccountClicked)

                AccountScreenActions.OnGiveFeedbackClicked -> reduceState(
                    AccountScreenActions.GiveFeedbackClicked(
                        accountRepository.buildPreorderRedirectUrl(),
                    ),
                )

                // Legal URLs are fetched from the repository on each click, not cached in state.
                AccountScreenActions.OnImprintItemClicked -> reduceState(
                    AccountScreenActions.ImprintClicked(
                        billingRepository.legalNoticeRedirectUrl(),
                    ),
                )

                AccountScreenActions.OnPrivacyPolicyClicked -> reduceState(
                    AccountScreenActions.PrivacyPolicyClicked(
                        billingRepository.privacyRedirectUrl(),
                    ),
                )

                AccountScreenActions.OnTermsAndConditionsClicked -> reduceState(
                    AccountScreenActions.TermsAndConditionsClicked(
                        billingRepository.termsOfUseRedirectUrl(),
                    ),
                )

                // Shows loading, then either a success or an error message, depending on the
                // verify-email result.
                AccountScreenActions.OnVerifyEmailClicked -> handleSyncAndNotify()

                // Opens the refer-a-friend route.
                AccountScreenActions.OnInviteFriendsClicked -> handleOpenPayment()

                is AccountScreenActions.OnSubscriptionsCtaClick -> {
                    handleSubscriptionStatus(event)
                }
            }
        }
    }

    /**
     * With the flag on, both subscribed and cancelled users go to the V2 manage screen. With it
     * off, subscribed users go to the old manage screen and cancelled ones to the landing page.
     * Every other status goes to the landing page.
     */
    private suspend fun handleSubscriptionStatus(event: AccountScreenActions.OnSubscriptionsCtaClick) {
        when (event.subscriptionStatus) {
            SubscriptionStatus.SUBSCRIBED -> {
                if (manageV2Enabled.value) {
                    val destination = navigator.toDestination(
                        Route.ZenteRioV2(
                            previousTrackingScreen = TrackingScreen.UserProfile,
                        ),
                    )
                    reduceState(AccountScreenActions.ManageSubscriptionV2Clicked(destination))
                } else {
                    reduceState(AccountScreenActions.ManageSubscriptionClicked)
                }
            }
            SubscriptionStatus.CANCELLED -> {
                if (manageV2Enabled.value) {
                    val destination = navigator.toDestination(
                        Route.ZenteRioV2(
                            previousTrackingScreen = TrackingScreen.UserProfile,
                        ),
                    )
                    reduceState(AccountScreenActions.ManageSubscriptionV2Clicked(destination))
                } else {
                    reduceState(AccountScreenActions.SubscriptionLandingClicked)
                }
            }
            else -> {
                reduceState(AccountScreenActions.SubscriptionLandingClicked)
            }
        }
    }

    private suspend fun handleOpenPayment() {
        val destination = navigator.toDestination(Route.ReferFriend)
        return reduceState(AccountScreenActions.InviteFriendClicked(destination))
    }

    /**
     * Only isLoggedIn is changed by the resulting state. Fields such as contactDetailsData keep
     * their last values.
     */
    private suspend fun handleRefresh() {
        loadUseCase.logout()
        reduceState(UserProfileState.UserSignedOut)
    }

    private suspend fun handleSyncAndNotify() {
        // isLoading is set before invoke() suspends, so the UI shows progress during the request.
        // Both outcomes below reset it to false.
        reduceState(AccountScreenActions.VerifyEmailInProgress)
        val result = refreshUseCase.invoke()

        // Any failure maps to one generic message. The early return keeps the success message from
        // being emitted as well.
        if (result.isFailure) {
            reduceState(
                AccountScreenActions.VerifyEmailFailed(
                    errorMessage = stringProvider.getText(R.string.common_something_went_wrong),
                ),
            )
            return
        }

        // On success the warning state is also cleared, which hides the email verification
        // warning.
        reduceState(
            AccountScreenActions.VerifyEmailSent(
                successMessage = stringProvider.getText(R.string.email_verification_sent),
            ),
        )
    }

    /**
     * Reduces both click actions from onEvent and the states emitted by loadInitData into one
     * AccountViewState.
     */
    private suspend fun reduceState(action: ClickAction) {
        // Nothing between this read and the write below suspends. On viewModelScope's main
        // dispatcher, another event therefore cannot update _state in between and have its change
        // overwritten.
        val state: AccountViewState = _state.value
        // Navigation is not performed here. It is published as a destination in the state, and
        // each new destination replaces the previous one.
        _state.value = when (action) {
            AccountScreenActions.SubscriptionLandingClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.SubscriptionLanding,
                ),
            )
            AccountScreenActions.ReferenceMessageFetchInProgress -> state.copy(isLoading = true)
            AccountScreenActions.WalletClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.Wallet,
                ),
            )
            is AccountScreenActions.AccountDetailsClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.AccountDetails,
                ),
            )
            AccountScreenActions.SignUpClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.SignUp,
                ),
            )

            is AccountScreenActions.DebugViewClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.DebugScreen,
                ),
            )

            is AccountScreenActions.OrderHistoryClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.OrderHistory(action.navAwareRoute),
                ),
            )

            is AccountScreenActions.VouchersClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.Vouchers(action.navAwareRoute),
                ),
            )

            is AccountScreenActions.BadgesClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.Badges(action.navAwareRoute),
                ),
            )

            is AccountScreenActions.FavoriteButtonClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.Favorites(action.navAwareRoute),
                ),
            )

            is AccountScreenActions.InviteFriendClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ReferFriendScreen(action.navAwareRoute),
                ),
            )

            AccountScreenActions.LoginClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.LogIn,
                ),
            )

            AccountScreenActions.CustomerServiceClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.CustomerService,
                ),
            )

            AccountScreenActions.CookieManagementClicked -> state.copy(
                ConsumableEvent(
                    AccountDestination.PrivacySettingsManagement,
                ),
            )

            AccountScreenActions.DeleteAccountClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.DeleteAccount,
                ),
            )

            is AccountScreenActions.EmailVerificationWarningDismissed -> {
                state.copy(
                    destination = ConsumableEvent(
                        AccountDestination.ShowMessage(action.text),
                    ),
                )
            }

            // Only the loading flag changes. Any earlier error or success message stays in the
            // state.
            AccountScreenActions.VerifyEmailInProgress -> {
                state.copy(
                    isLoading = true,
                )
            }

            is AccountScreenActions.VerifyEmailFailed -> {
                state.copy(
                    isLoading = false,
                    errorMessage = ConsumableEvent(action.errorMessage),
                )
            }

            is AccountScreenActions.VerifyEmailSent -> {
                // isLoading is reset together with the message, so the spinner and the
                // confirmation change in the same update.
                state.copy(
                    emailVerificationWarningState = null,
                    successMessage = ConsumableEvent(action.successMessage),
                    isLoading = false,
                )
            }

            is AccountScreenActions.FaqItemClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ResolveContext(requireNotNull(action.url)),
                ),
            )

            is AccountScreenActions.GiveFeedbackClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ResolveContext(action.url),
                ),
            )

            is AccountScreenActions.PrivacyPolicyClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ResolveContext(action.url),
                ),
            )

            is AccountScreenActions.TermsAndConditionsClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ResolveContext(action.url),
                ),
            )

            is AccountScreenActions.ImprintClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ResolveContext(action.url),
                ),
            )

            is UserProfileState.AccountInfoFetchFailed -> state.copy(
                contactDetailsData = null,
            )
            is UserProfileState.AccountInfoFetched -> state.copy(
                contactDetailsData = ContactDetailsData(
                    firstName = action.firstName,
                    lastName = action.lastName,
                    email = action.email,
                    phone = action.phoneNumber,
                ),
            )
            is UserProfileState.HasLiveOrderFetched -> state.copy(
                hasLiveOrder = action.hasLiveOrder,
            )
            is UserProfileState.InitDataFetched -> state.copy(
                isDebugViewShown = action.isDebugBuild,
                isLoggedIn = action.isLoggedIn,
                isAccountDeletionOn = action.isAccountDeletionOn,
                versionName = action.versionName,
                accountDetailsLabel = action.accountDetailsLabel,
            )
            // Only the login flag flips. The rest of the state stays as it was before sign-out.
            UserProfileState.UserSignedOut -> state.copy(isLoggedIn = false)

            is UserProfileState.BadgesStateFetched -> state.copy(
                badgesAvailable = action.isEligible,
                featuredBadgeState = action.featuredBadgeState,
            )

            is UserProfileState.EmailVerificationStateFetched -> state.copy(
                emailVerificationWarningState = action.emailVerificationWarningState,
            )
            is UserProfileState.VouchersCountFetched -> state.copy(
                vouchersCount = action.vouchersCount,
            )
            is UserProfileState.PreferencesBadgeFetched -> state.copy(
                showPreferencesBadge = action.showPreferencesBadge,
            )

            is UserProfileState.SubscriptionCardStateFetched -> state.copy(
                subscriptionCardState = action.subscriptionCardState,
            )

            AccountScreenActions.ManageSubscriptionClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ManageSubscription,
                ),
            )

            is AccountScreenActions.ManageSubscriptionV2Clicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDestination.ManageSubscriptionV2(action.navAwareRoute),
                ),
            )
        }
    }
}
