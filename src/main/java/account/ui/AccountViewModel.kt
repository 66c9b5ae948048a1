/*
 * Turns account-screen events into updates of one AccountViewState held in a StateFlow. onEvent
 * launches a coroutine for each event, passes the event to the tracker, then maps it to a
 * ClickAction. Some events first need a destination from the navigator, a URL from a repository,
 * or a call to the logout or verify-email use case. reduceState is the only writer of _state: it
 * copies the current state and changes only the fields that belong to the action. Screen data
 * arrives when ScreenAvailable starts collecting loadInitData, and each emission passes through
 * reduceState in the same way.
 */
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
import app.ui2.ContactDetailsState
import auth.LogoutUseCase
import auth.VerifyEmailUseCase
import com.melvotec.consumer.commonsui.base.Route
import featureflags.BooleanFeatureFlag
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
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val tracker: UserProfileEventHandler,
    private val navigator: RouteToDestinationMapper,
    private val billingRepository: BillingRepository,
    private val stringProvider: StringProvider,
    private val featureFlagRepository: FlagProvider,
) : ViewModel() {
    /**
     * The flag is read on first access of value and cached for the life of the view model. Only
     * SUBSCRIBED and CANCELLED CTA clicks access it, so other statuses never read the flag.
     */
    private val manageV2Enabled = lazy { featureFlagRepository.getBoolean(BooleanFeatureFlag.NEW_PRIME_CANCELLATION_FLOW) }

    /**
     * Private mutable holder; only reduceState assigns it, and consumers see it through the
     * read-only state below.
     */
    private val _state: MutableStateFlow<AccountViewState> = MutableStateFlow(AccountViewState())
    val state: StateFlow<AccountViewState> = _state.asStateFlow()

    /**
     * Each call runs in its own viewModelScope coroutine, so a slow handler such as email
     * verification does not block later events. OnFeaturedBadgeViewed and OnSubscriptionCardViewed
     * are only tracked; their branches do nothing else.
     */
    fun onEvent(event: ProductDetailTracking) {
        viewModelScope.launch {
            // Every event is tracked before it is handled
            tracker.handle(event)

            when (event) {
                // Collection suspends this coroutine until the flow completes or viewModelScope is
                // cancelled. Each emitted UserProfileState is reduced into the screen state as it
                // arrives.
                ScreenAvailable -> loadInitData()
                    .collect(::reduceState)

                OnAccountDetailsClicked -> reduceState(
                    AccountDetailsClicked,
                )

                OnOrderHistoryClicked -> {
                    // The branches that build a destination resolve the Route through the
                    // navigator first, then wrap the result in the matching ClickAction.
                    // return@launch just ends the coroutine with reduceState's Unit result.
                    val destination = navigator.toDestination(Route.OrderHistory)

                    return@launch reduceState(
                        OrderHistoryClicked(destination),
                    )
                }

                OnCreateAccountClick -> reduceState(
                    SignUpClicked,
                )

                OnLoginClick -> reduceState(
                    LoginClicked,
                )

                // The user is marked signed out only after logout() returns. If logout() throws, the
                // state is left unchanged.
                OnLogOutClicked -> handleLogOut()

                OnWalletClicked -> reduceState(
                    WalletClicked,
                )

                OnBadgesClicked,
                OnBadgesSeeAllClicked,
                -> {
                    // Both badge events resolve the same Route.Badges() with its default
                    // arguments, so they lead to the same destination.
                    val destination = navigator.toDestination(Route.Badges())

                    return@launch reduceState(
                        BadgesClicked(destination),
                    )
                }

                OnVouchersClicked -> {
                    val destination = navigator.toDestination(Route.Vouchers(null))

                    return@launch reduceState(
                        VouchersClicked(destination),
                    )
                }

                OnFavoriteButtonClicked -> {
                    // The Favorites route carries USER_PROFILE's value as its source, which tells
                    // the favorites destination where it was opened from.
                    val destination =
                        navigator.toDestination(
                            Route.Favorites(Route.Favorites.Source.USER_PROFILE.value),
                        )
                    return@launch reduceState(FavoriteButtonClicked(destination))
                }

                is OnFeaturedBadgeViewed -> Unit
                is OnSubscriptionCardViewed -> Unit

                OnCookieManagementClicked -> reduceState(CookieManagementClicked)

                OnCustomerServiceClicked -> reduceState(
                    CustomerServiceClicked,
                )

                OnDebugItemClicked -> reduceState(
                    DebugViewClicked,
                )

                OnDeleteAccountClicked -> reduceState(DeleteAccountClicked)

                // The redirect URL is requested from the repository each time the item is clicked
                // and is not stored in the state beyond the emitted destination.
                OnGiveFeedbackClicked -> reduceState(
                    GiveFeedbackClicked(
                        accountRepository.buildPreorderRedirectUrl(),
                    ),
                )

                // The legal notice, privacy and terms URLs all come from billingRepository and end
                // up as an ExternalUrl destination in reduceState.
                OnImprintItemClicked -> reduceState(
                    ImprintClicked(
                        billingRepository.legalNoticeRedirectUrl(),
                    ),
                )

                OnPrivacyPolicyClicked -> reduceState(
                    PrivacyPolicyClicked(
                        billingRepository.privacyRedirectUrl(),
                    ),
                )

                OnTermsAndConditionsClicked -> reduceState(
                    TermsAndConditionsClicked(
                        billingRepository.termsOfUseRedirectUrl(),
                    ),
                )

                // This updates the state twice, once before and once after the request, as
                // handleVerifyEmail shows.
                OnVerifyEmailClicked -> handleVerifyEmail()

                OnInviteFriendsClicked -> handleInviteFriends()

                is OnSubscriptionsCtaClick -> {
                    handleSubscriptionStatus(event)
                }
            }
        }
    }

    /**
     * Trace: SUBSCRIBED with the flag on yields ManageSubscriptionV2Clicked, and with it off
     * yields ManageSubscriptionClicked. CANCELLED with the flag on also yields
     * ManageSubscriptionV2Clicked, but with it off yields SubscriptionLandingClicked. Every other
     * status yields SubscriptionLandingClicked.
     */
    private suspend fun handleSubscriptionStatus(event: OnSubscriptionsCtaClick) {
        when (event.subscriptionStatus) {
            SubscriptionStatus.SUBSCRIBED -> {
                if (manageV2Enabled.value) {
                    // The V2 route records UserProfile as the previous tracking screen. This
                    // happens for both SUBSCRIBED and CANCELLED.
                    val destination = navigator.toDestination(
                        Route.ZenteRioV2(
                            previousTrackingScreen = TrackingScreen.UserProfile,
                        ),
                    )
                    reduceState(ManageSubscriptionV2Clicked(destination))
                } else {
                    reduceState(ManageSubscriptionClicked)
                }
            }
            SubscriptionStatus.CANCELLED -> {
                if (manageV2Enabled.value) {
                    val destination = navigator.toDestination(
                        Route.ZenteRioV2(
                            previousTrackingScreen = TrackingScreen.UserProfile,
                        ),
                    )
                    reduceState(ManageSubscriptionV2Clicked(destination))
                } else {
                    reduceState(SubscriptionLandingClicked)
                }
            }
            else -> {
                // The flag is not consulted here, so any non-subscribed, non-cancelled status
                // lands on the subscription landing page whatever the flag says.
                reduceState(SubscriptionLandingClicked)
            }
        }
    }

    private suspend fun handleInviteFriends() {
        val destination = navigator.toDestination(Route.ReferFriend)
        return reduceState(InviteFriendClicked(destination))
    }

    private suspend fun handleLogOut() {
        logoutUseCase.logout()
        reduceState(UserProfileState.UserSignedOut)
    }

    private suspend fun handleVerifyEmail() {
        // isLoading is set before verifyEmail() suspends, so the UI shows progress during the request.
        // Both outcomes below reset it to false.
        reduceState(VerifyEmailInProgress)
        // The Result's value is not used; only success versus failure decides which state follows.
        val result = verifyEmailUseCase.verifyEmail()

        // The early return keeps the success reducer from running after a failure. The email
        // verification warning stays in place, because VerifyEmailFailed does not touch
        // emailVerificationWarningState.
        if (result.isFailure) {
            reduceState(
                VerifyEmailFailed(
                    errorMessage = stringProvider.getText(R.string.common_something_went_wrong),
                ),
            )
            return
        }

        reduceState(
            VerifyEmailSent(
                successMessage = stringProvider.getText(R.string.email_verification_sent),
            ),
        )
    }

    /**
     * Reads the current state once and assigns the copy in one step. The when is an expression
     * with no else branch, so it must cover every ClickAction, and adding a new action without a
     * branch here fails to compile. The FaqItemClicked branch calls requireNotNull, which throws
     * IllegalArgumentException when the URL is null instead of emitting an ExternalUrl. Navigation
     * actions only replace destination and keep every other field.
     */
    private suspend fun reduceState(action: ClickAction) {
        val state: AccountViewState = _state.value
        _state.value = when (action) {
            SubscriptionLandingClicked -> state.copy(
                destination = ConsumableEvent(
                    SubscriptionLanding,
                ),
            )
            // Only isLoading changes here. ReferenceMessageComposed later clears isLoading and
            // emits a ShareText destination with the composed text.
            ReferenceMessageFetchInProgress -> state.copy(isLoading = true)
            is ReferenceMessageComposed -> state.copy(
                isLoading = false,
                destination = ConsumableEvent(ShareText(action.text)),
            )
            WalletClicked -> state.copy(
                destination = ConsumableEvent(
                    Wallet,
                ),
            )
            is AccountDetailsClicked -> state.copy(
                destination = ConsumableEvent(
                    AccountDetails,
                ),
            )
            SignUpClicked -> state.copy(
                destination = ConsumableEvent(
                    SignUp,
                ),
            )

            is DebugViewClicked -> state.copy(
                destination = ConsumableEvent(
                    DebugScreen,
                ),
            )

            is OrderHistoryClicked -> state.copy(
                destination = ConsumableEvent(
                    OrderHistory(action.navAwareRoute),
                ),
            )

            is VouchersClicked -> state.copy(
                destination = ConsumableEvent(
                    Vouchers(action.navAwareRoute),
                ),
            )

            is BadgesClicked -> state.copy(
                destination = ConsumableEvent(
                    Badges(action.navAwareRoute),
                ),
            )

            is FavoriteButtonClicked -> state.copy(
                destination = ConsumableEvent(
                    Favorites(action.navAwareRoute),
                ),
            )

            is InviteFriendClicked -> state.copy(
                destination = ConsumableEvent(
                    ReferFriendScreen(action.navAwareRoute),
                ),
            )

            LoginClicked -> state.copy(
                destination = ConsumableEvent(
                    LogIn,
                ),
            )

            CustomerServiceClicked -> state.copy(
                destination = ConsumableEvent(
                    CustomerService,
                ),
            )

            CookieManagementClicked -> state.copy(
                ConsumableEvent(
                    PrivacySettingsManagement,
                ),
            )

            DeleteAccountClicked -> state.copy(
                destination = ConsumableEvent(
                    DeleteAccount,
                ),
            )

            is EmailVerificationWarningDismissed -> {
                // Dismissing the warning emits a ShowMessage destination with the action's text
                // but leaves emailVerificationWarningState as it was.
                state.copy(
                    destination = ConsumableEvent(
                        ShowMessage(action.text),
                    ),
                )
            }

            // The rest of the state, including any pending destination, is kept while loading.
            VerifyEmailInProgress -> {
                state.copy(
                    isLoading = true,
                )
            }

            is VerifyEmailFailed -> {
                // The error is emitted as a ConsumableEvent next to the unchanged destination and
                // warning fields.
                state.copy(
                    isLoading = false,
                    errorMessage = ConsumableEvent(action.errorMessage),
                )
            }

            is VerifyEmailSent -> {
                // Setting emailVerificationWarningState to null removes the warning once the
                // verification email is sent. The success message is emitted and loading ends in
                // the same assignment.
                state.copy(
                    emailVerificationWarningState = null,
                    successMessage = ConsumableEvent(action.successMessage),
                    isLoading = false,
                )
            }

            is FaqItemClicked -> state.copy(
                destination = ConsumableEvent(
                    ExternalUrl(requireNotNull(action.url)),
                ),
            )

            is GiveFeedbackClicked -> state.copy(
                destination = ConsumableEvent(
                    ExternalUrl(action.url),
                ),
            )

            is PrivacyPolicyClicked -> state.copy(
                destination = ConsumableEvent(
                    ExternalUrl(action.url),
                ),
            )

            is TermsAndConditionsClicked -> state.copy(
                destination = ConsumableEvent(
                    ExternalUrl(action.url),
                ),
            )

            is ImprintClicked -> state.copy(
                destination = ConsumableEvent(
                    ExternalUrl(action.url),
                ),
            )

            is UserProfileState.AccountInfoFetchFailed -> state.copy(
                contactDetailsData = null,
            )
            is UserProfileState.AccountInfoFetched -> state.copy(
                contactDetailsData = ContactDetailsState(
                    firstName = action.firstName,
                    lastName = action.lastName,
                    email = action.email,
                    phoneNumber = action.phoneNumber,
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
            // Only isLoggedIn changes on sign-out. Contact details, vouchers count and the other
            // fetched fields keep their last values until new UserProfileState emissions replace
            // them. AccountInfoFetchFailed is the case that sets contactDetailsData to null.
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
                subscriptionCardState = action.subscriptionCardStateWithStatus,
            )

            // This is the legacy management destination, used only when the flag is off and the
            // status is SUBSCRIBED. The V2 branch below carries the navigator-resolved route
            // instead.
            ManageSubscriptionClicked -> state.copy(
                destination = ConsumableEvent(
                    ManageSubscription,
                ),
            )

            is ManageSubscriptionV2Clicked -> state.copy(
                destination = ConsumableEvent(
                    ManageSubscriptionV2(action.navAwareRoute),
                ),
            )
        }
    }
}
