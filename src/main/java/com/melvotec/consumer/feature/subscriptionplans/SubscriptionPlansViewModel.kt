/*
 * Drives a subscription plan checkout screen. UI events enter through onEvent, each in its own
 * coroutine. The view model answers by updating Compose state and by posting one-shot events:
 * payment dialog commands go to eventChannel and routes go to navigationEvents. SavedStateHandle
 * holds the state shared between steps: the selected plan id, the selected payment method hash and
 * the loaded PaymentMethods. The load and selection paths write these values, and the checkout
 * paths read them. LoadEvent must come first: it loads plans and payment methods and, once, starts
 * collectors that turn every checkout helper's results into PaymentFinishedEvent, which ends in a
 * registration poll, an alert or dismissed dialogs.
 */
package com.melvotec.consumer.feature.subscriptionplans

import actioncomponent.ActionComponent
import actioncomponent.ConfigurationProvider
import actioncomponent.PaymentLauncher
import actioncomponent.PaymentSubmitter
import actioncomponent.PaymentResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.card.CardComponentState
import app.card.ui.PaymentMethodState
import app.card.ui.WalletBottomSheetState
import com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.CancellationException
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import app.crash.log
import app.crash.logException
import app.format.StringResources
import com.pickery.app.R
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentComponent
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import region.RegionLabels
import app.navigation2.TrackingScreen
import app.checkout.paymentmethods.CountdownProvider
import app.checkout.paymentmethods.GetSubscriptionPlans
import app.checkout.paymentmethods.GetSubscriptionPlansViewState
import app.checkout.paymentmethods.PaymentMethods
import app.checkout.paymentmethods.PaymentMethodsSource
import app.checkout.paymentmethods.SubscriptionStatusSource
import app.checkout.paymentmethods.formatPrice
import app.steplog.Destination
import app.steplog.Navigator
import app.subscription.SubscriptionPlan
import app.subscription.tracking.CardComponentData
import app.subscription.tracking.PlansLoadException
import app.subscription.tracking.PlansSelectionException
import app.subscription.tracking.SubscriptionPlanUiModel
import app.subscription.tracking.SubscriptionPlansCallback
import app.subscription.tracking.PlansPaymentException
import app.subscription.tracking.update

/**
 * Sequences its dependencies, which load plans, load payment methods, build configurations, submit
 * payments and poll registration, and keeps their results in saved state and Compose state.
 */
@Suppress("TooManyFunctions", "LongParameterList")
internal class SubscriptionPlansViewModel(
    private val adyenCardCheckoutHelper: ActionComponent<CardComponentState>,
    private val adyenExpressCheckoutHelper: PaymentSubmitter,
    private val adyenGooglePayCheckoutHelper: ActionComponent<GooglePayComponentState>,
    private val adyenIdealCheckoutHelper: ActionComponent<IdealComponentState>,
    private val adyenInstantCheckoutHelper: ActionComponent<InstantComponentState>,
    private val calculateRemainingTime: CountdownProvider,
    private val checkSubscriptionRegistrationStatus: SubscriptionStatusSource,
    private val getAdyenConfiguration: ConfigurationProvider,
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val resourceProvider: StringResources,
    private val getSubscriptionPlans: GetSubscriptionPlans,
    private val loadViewState: GetSubscriptionPlansViewState,
    private val paymentHelper: PaymentLauncher,
    private val savedStateHandle: SavedStateHandle,
    private val regionLabels: RegionLabels,
    private val tracker: SubscriptionPlansCallback,
    private val usabilityLogger: Navigator,
) : ViewModel() {

    /**
     * Set on the first LoadEvent so the result collectors start only once; later LoadEvents still
     * reload plans and payment methods. It is only read and written inside viewModelScope
     * coroutines, which run on the main thread.
     */
    private var initialized = false

    /**
     * Starts as an empty card state and is replaced on each successful setSelectedPaymentMethod.
     */
    val paymentDetailsState: MutableState<PaymentMethodState> =
        mutableStateOf(PaymentMethodState.CardMethodState())

    /**
     * Wallet sheet content, likewise replaced on each successful setSelectedPaymentMethod.
     */
    val adyenComponentState: MutableState<WalletBottomSheetState> =
        mutableStateOf(WalletBottomSheetState())

    /**
     * One-shot dialog commands for the UI. As a StateFlow it keeps only the latest value, so an
     * event not yet consumed is replaced by the next one written.
     */
    val eventChannel = MutableStateFlow<ConsumableEvent<PaymentDialogAction>?>(null)

    /**
     * Navigation argument, read once on first use and false when absent. It feeds the initial
     * state, every reload in loadSavedPlan and the loading flag passed on checkout.
     */
    private val isPaymentFeatureEnabled by lazy {
        savedStateHandle.getMutableStateFlow<Boolean>(
            KEY_PAYMENT_FEATURE_ENABLED_ARGUMENT,
            false,
        ).value
    }

    /**
     * Screen to return to after a confirmed subscription, or null when not passed, in which case
     * checkRegistrationStatus uses UserProfile.
     */
    private val returnDestination by lazy {
        savedStateHandle.getMutableStateFlow<TrackingScreen?>(
            KEY_RETURN_DESTINATION_ARGUMENT,
            null,
        ).value
    }

    /**
     * Main screen state. Only isPaymentFeatureEnabled is set here; loadSavedPlan replaces the
     * whole value, and the other handlers change single fields through copy.
     */
    val taldaLorStateMutable: MutableState<TaldaLorState> =
        mutableStateOf(
            TaldaLorState(
                isPaymentFeatureEnabled,
            ),
        )

    /**
     * Route requests for the UI, held the same way as eventChannel, so an unconsumed route is
     * replaced by a newer one.
     */
    val navigationEvents = MutableStateFlow<ConsumableEvent<Route>?>(null)

    private fun navigate(destination: Route) {
        navigationEvents.value = ConsumableEvent(destination)
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so a suspending handler does not hold
     * up later events, and handlers for different events may interleave.
     */
    fun onEvent(event: PaymentEvent) {
        viewModelScope.launch {
            when (event) {
                is PaymentEvent.SubscriptionPlanSelectedEvent ->
                    selectPlan(event.model)

                PaymentEvent.ViewMorePlansClickedEvent -> tracker.onBackPressed()
                PaymentEvent.RetryEvent ->
                    viewModelScope.launch {
                        // Retry repeats only the plan load; the payment method selection that
                        // LoadEvent performs is not rerun here.
                        if (!loadSavedPlan()) handleError()
                    }

                PaymentEvent.FaqClickedEvent ->
                    navigate(Route.Web(resourceProvider.getText(R.string.common_checkout_faq)))

                // The terms, withdrawal and privacy links take their URLs from regionLabels, while
                // the FAQ link comes from a string resource.
                PaymentEvent.TermsClickedEvent ->
                    navigate(Route.Web(regionLabels.getButtonLabel()))

                PaymentEvent.RightOfWithdrawalClickedEvent ->
                    navigate(Route.Web(regionLabels.getFooter()))

                PaymentEvent.PrivacyPolicyClickedEvent ->
                    navigate(Route.Web(regionLabels.getSubtitle()))

                PaymentEvent.PaymentMethodsClickedEvent -> {
                    // Here the wallet opens with false, while checkout without a selected method
                    // opens it with true. The tracker gets the wallet and default hash only once
                    // payment methods have been loaded.
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.ShowWallet(false))
                    getSavedPaymentMethods()?.wallet?.let { wallet ->
                        tracker.handleResult(wallet, getSavedPaymentMethods()?.defaultPaymentMethodHash)
                    }
                }

                is PaymentEvent.WalletItemSelectedEvent ->
                    refreshPaymentMethod(event)

                PaymentEvent.WalletDismissedEvent ->
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissWallet)

                PaymentEvent.BackClickedEvent -> navigate(Route.Back)

                PaymentEvent.CheckoutClickedEvent -> {
                    // Written by setSelectedPaymentMethod under the same literal key. It is null
                    // before any method is selected, which makes submitSubscription open the
                    // wallet instead of paying.
                    val paymentMethodHash: Int? =
                        savedStateHandle["KEY_SELECTED_METHOD_HASH"]
                    tracker.setLoading(isPaymentFeatureEnabled)
                    submitSubscription(paymentMethodHash)
                }

                is PaymentEvent.PaymentFinishedEvent ->
                    handlePaymentResult(event.result)

                // A card payment exception shows the same error state and retry as a failed load,
                // not a payment alert.
                PaymentEvent.CardPaymentExceptionEvent -> handleError()

                PaymentEvent.PaymentTimeoutCtaClickedEvent ->
                    navigate(Route.Home(null))

                PaymentEvent.AlertCtaClickedEvent ->
                    taldaLorStateMutable.update {
                        it.copy(alert = null)
                    }

                PaymentEvent.WalletAddNewCardClickedEvent -> walletAddNewCard()

                PaymentEvent.LoadEvent -> {
                    // Reported on every LoadEvent, before the initialized check.
                    returnDestination?.let { tracker.showSubscriptionType(it) }

                    // Launched separately so the reload does not hold up the collector setup
                    // below. The saved payment methods load with the plans: the selector, the
                    // wallet and the pay button read them.
                    viewModelScope.launch {
                        if (!loadSavedPlan()) handleError()
                        // Runs even when the plan load failed, with the dialog flag set and no
                        // hash given, and its Boolean result is not checked.
                        setSelectedPaymentMethod(true, null)
                    }

                    // return@launch ends only this event's coroutine; the reload launched above
                    // keeps running.
                    if (initialized) return@launch
                    initialized = true

                    // Forward the results of every checkout flow to the payment result handling
                    viewModelScope.launch {
                        // Each result re-enters onEvent as a new event, so it is handled by
                        // handlePaymentResult in a coroutine of its own rather than inside the
                        // collector.
                        adyenCardCheckoutHelper.errors
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenExpressCheckoutHelper.errors
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenGooglePayCheckoutHelper.errors
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenIdealCheckoutHelper.errors
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenInstantCheckoutHelper.errors
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    // The drop-in's results come back through the activity's result launcher
                    // (PaymentResultHandler); PaymentLauncher only starts it.
                }
            }
        }
    }

    /**
     * Each branch first records the SubscriptionPayment step on usabilityLogger, then picks one
     * outcome: registration check, already-subscribed alert, generic payment alert, or dismissing
     * all payment dialogs. Example: ErrorMessage("Payment canceled") only dismisses dialogs, while
     * ErrorMessage("SUBSCRIPTION_ALREADY_EXISTS") shows the already-subscribed alert.
     */
    private suspend fun handlePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Success -> {
                val message = result.data

                // A Success with null or empty data counts as paid. Any text in data is treated as
                // a failure reason, even though the result type is Success.
                if (message.isNullOrEmpty()) {
                    usabilityLogger.navigate(Destination.SubscriptionPayment)
                    checkRegistrationStatus()
                } else if (message == SUBSCRIPTION_ALREADY_EXISTS) {
                    // Exact, case-sensitive match against the companion constant. Unlike the
                    // generic failure, this case is not sent to tracker.showCampaignMessage.
                    usabilityLogger.navigateReplacing(Destination.SubscriptionPayment, message)
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.update { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(R.string.common_error_already_subscribed_title),
                                    description = resourceProvider.getText(R.string.common_error_already_subscribed_description),
                                ),
                        )
                    }
                } else {
                    // Any other message is reported to the tracker and logged. The user sees the
                    // generic payment alert, not the message text.
                    usabilityLogger.navigateReplacing(Destination.SubscriptionPayment, message)
                    tracker.showCampaignMessage(message)
                    log(
                        "Subscription Payment failed with reason: $message",
                    )
                    taldaLorStateMutable.update { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(R.string.common_payment_title),
                                    description = resourceProvider.getText(R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }

            is PaymentResult.ErrorMessage -> {
                val message = result.message

                usabilityLogger.navigateReplacing(Destination.SubscriptionPayment, message)

                // Checked before the already-exists match, so any message containing a cancel word
                // only dismisses the dialogs. The step is still recorded with the message.
                if (message.isCancellation()) {
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissAllPaymentDialogs)
                } else if (message == SUBSCRIPTION_ALREADY_EXISTS) {
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.update { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(R.string.common_error_already_subscribed_title),
                                    description = resourceProvider.getText(R.string.common_error_already_subscribed_description),
                                ),
                        )
                    }
                } else {
                    tracker.showCampaignMessage(message)
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.update { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(R.string.common_payment_title),
                                    description = resourceProvider.getText(R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }

            is PaymentResult.AdyenError -> {
                val componentError = result.componentError
                usabilityLogger.navigateReplacing(Destination.SubscriptionPayment, componentError.errorMessage)

                val exception = componentError.exception

                // Cancellation is recognized from the exception type or from the wording of its
                // message; a null message does not count as cancellation.
                if (exception is CancellationException ||
                    exception is Cancelled3DS2Exception ||
                    exception.message.isCancellation()
                ) {
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissAllPaymentDialogs)
                } else {
                    // This branch has no already-exists check. The component's error message
                    // reaches the tracker and the log only, and the user gets the generic alert.
                    val errorMessage = componentError.errorMessage
                    tracker.showCampaignMessage(errorMessage)
                    log("Subscription Payment failed with reason: $errorMessage")
                    taldaLorStateMutable.update { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(R.string.common_payment_title),
                                    description = resourceProvider.getText(R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles a tap in the wallet sheet. It closes the sheet, reports the chosen method's type,
     * then either pays at once with that method or stores it as the selected one.
     */
    private suspend fun refreshPaymentMethod(event: PaymentEvent.WalletItemSelectedEvent) {
        eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissWallet)
        // Gives eventChannel collectors time to see DismissWallet before a following write, such
        // as a payment dialog posted by submitSubscription, replaces it in the StateFlow.
        delay(50.milliseconds)

        val hash = event.itemHash
        // Looks the hash up among tokenized methods first, then plain wallet methods. An unknown
        // hash, or payment methods not yet loaded, gives an empty name.
        val selectedMethodName =
            getSavedPaymentMethods()?.wallet?.findTokenizedPaymentMethod(hash)?.type
                ?: getSavedPaymentMethods()?.wallet?.findPaymentMethod(hash)?.type
                ?: ""

        tracker.onPlanIdSelected(selectedMethodName)

        if (event.isOriginPaymentButton) {
            // From the payment button, the tapped hash is paid directly and is not stored as the
            // selected method.
            submitSubscription(hash)
            return
        }

        // False when the payment methods source returns nothing for this hash; the screen then
        // switches to its error state.
        val exists = setSelectedPaymentMethod(false, hash)
        if (!exists) handleError()
    }

    /**
     * Returns false when the view state load fails, leaving the current state untouched. On
     * success it replaces the screen state but overwrites isPaymentFeatureEnabled with the
     * navigation argument. It also stores the selected plan id that loadSelectedPlan and
     * checkRegistrationStatus later read.
     */
    private suspend fun loadSavedPlan(): Boolean {
        val result = loadViewState.loadViewState().getOrNull() ?: return false

        taldaLorStateMutable.value = result.viewState.copy(isPaymentFeatureEnabled = isPaymentFeatureEnabled)

        savedStateHandle["SELECTED_PLAN"] = result.selectedPlanId

        // A campaign title is posted as a disclaimer dialog from a separate coroutine, so this
        // method returns true without waiting for it.
        result.subscriptionPlansResult.campaignTitle?.let { title ->
            viewModelScope.launch {
                eventChannel.value =
                    ConsumableEvent(PaymentDialogAction.ShowDisclaimer(text = title))
            }
        }
        return true
    }

    /**
     * Builds payment configurations from the stored API key and the selected plan's price, using
     * an empty currency when the price has none. loadSelectedPlan runs before the null check, so a
     * missing plan throws even when payment methods are absent. Absent payment methods show the
     * error state and give null.
     */
    private suspend fun getPaymentDetails(): ConfigurationProvider.Output? {
        val selectedPlan = loadSelectedPlan()
        val paymentMethods = getSavedPaymentMethods()

        if (paymentMethods == null) {
            handleError()
            return null
        }

        return getAdyenConfiguration.createConfigurations(
            paymentMethods.apiKey,
            selectedPlan.totalPrice.currency.orEmpty(),
            selectedPlan.totalPrice.amount,
        )
    }

    /**
     * Returns false and changes nothing when the source gives no output. Otherwise it stores the
     * selected hash and the loaded PaymentMethods in saved state, where getSavedPaymentMethods and
     * CheckoutClickedEvent read them, and pushes the new card and wallet UI states.
     */
    private suspend fun setSelectedPaymentMethod(
        isDialogVisible: Boolean,
        paymentMethodHash: Int?,
    ): Boolean {
        val output = getPaymentComponentsState.load(isDialogVisible, paymentMethodHash) ?: return false

        savedStateHandle["KEY_SELECTED_METHOD_HASH"] = output.selectedPaymentMethodHash
        paymentDetailsState.value = output.paymentMethodComponentState
        adyenComponentState.value = output.walletBottomSheetState
        savedStateHandle["KEY_PAYMENT_METHODS"] = output.paymentMethods

        return true
    }

    /**
     * Switches the screen to its error display and notifies the tracker; RetryEvent reloads the
     * plans from this state.
     */
    private fun handleError() {
        taldaLorStateMutable.update {
            it.copy(errorType = TaldaLorState.StateDisplayType.Error)
        }
        tracker.onRetry()
    }

    // Loads subscription plan selected by user
    private suspend fun loadSelectedPlan(): SubscriptionPlan {
        // An unset id becomes an empty string and is looked up like any other. When no plan
        // matches, this throws IllegalStateException to the caller.
        val selectedPlanId: String = savedStateHandle["SELECTED_PLAN"]
            ?: ""

        // Before returning, it copies the plan id, campaign id and default flag into
        // paymentHelper, so every caller of this method also updates those fields.
        return getSubscriptionPlans.findPlanById(selectedPlanId)?.also { plan ->
            paymentHelper.resultCode = plan.id
            paymentHelper.paymentData = plan.campaign?.id
            paymentHelper.inProgress = plan.isDefault
        } ?: throw IllegalStateException("Selected plan cannot be null")
    }

    /**
     * Null until setSelectedPaymentMethod has stored a result.
     */
    private fun getSavedPaymentMethods(): PaymentMethods? =
        savedStateHandle["KEY_PAYMENT_METHODS"]

    /**
     * Stores the tapped plan id, then rebuilds the plan list so that only the entry with that id
     * is selected. Example: for plans A, B and C with B tapped, isSelected becomes false, true,
     * false. If the list fails to load it becomes empty, while the button label still comes from
     * the tapped plan's price and trial flag.
     */
    private suspend fun selectPlan(plan: SubscriptionPlanUiModel) {
        savedStateHandle["SELECTED_PLAN"] = plan.id

        val plans: List<SubscriptionPlanUiModel> =
            getSubscriptionPlans.loadPlans().getOrNull()?.plans
                ?: emptyList()

        val updateQuantity =
            plans.map { subscriptionPlan ->
                subscriptionPlan.copy(isSelected = subscriptionPlan.id == plan.id)
            }

        taldaLorStateMutable.update {
            it.copy(
                plans = updateQuantity.toImmutableList(),
                stickyButtonCtaLabel =
                    loadViewState.formatCampaignLabel(plan.totalPrice, plan.hasFreeTrial),
            )
        }
    }

    /**
     * Chooses how to pay for the selected plan. An empty or missing wallet goes to the drop-in,
     * and no selected hash opens the wallet. A tokenized method is submitted directly, and a plain
     * method opens its own dialog or falls back to the drop-in.
     */
    private suspend fun submitSubscription(paymentMethodHash: Int?) {
        usabilityLogger.open(Destination.SubscriptionPayment)

        val wallet = getSavedPaymentMethods()?.wallet
        // && binds tighter than ||, so this is true when the wallet is missing or when it has
        // neither tokenized nor plain methods. One non-empty list is enough to continue.
        if (wallet == null || wallet.tokenizedPaymentMethods.isEmpty() && wallet.paymentMethods.isEmpty()) {
            handleMissingPlan()
            return
        }

        if (paymentMethodHash == null) {
            // Without a selected method the wallet opens instead of paying, followed by the same
            // tracker call as PaymentMethodsClickedEvent.
            eventChannel.value = ConsumableEvent(PaymentDialogAction.ShowWallet(true))
            getSavedPaymentMethods()?.wallet?.let { savedWallet ->
                tracker.handleResult(savedWallet, getSavedPaymentMethods()?.defaultPaymentMethodHash)
            }
            return
        }

        val tokenizedPaymentMethod =
            getSavedPaymentMethods()?.wallet?.findTokenizedPaymentMethod(paymentMethodHash)
        // Loaded before the branch, so paymentHelper's fields are set on every path below; it
        // throws if the stored plan id no longer resolves.
        val plan = loadSelectedPlan()

        if (tokenizedPaymentMethod == null) {
            val walletPaymentMethod = getSavedPaymentMethods()?.wallet?.findPaymentMethod(paymentMethodHash)
            // The wallet entry supplies only a type. The dialogs need the matching payment method
            // object from the API response, which is found by that type.
            val paymentMethod =
                getSavedPaymentMethods()?.apiResponse?.paymentMethods
                    ?.firstOrNull { it.type == walletPaymentMethod?.type }

            when {
                paymentMethod == null -> handleMissingPlan()
                // The type sets come from each component. The checks run in order, the first match
                // wins, and any unmatched type uses the drop-in.
                paymentMethod.type in GooglePayComponent.PAYMENT_METHOD_TYPES -> showGooglePay(paymentMethod)
                paymentMethod.type in IdealComponent.PAYMENT_METHOD_TYPES -> showIdeal(paymentMethod)
                paymentMethod.type in InstantPaymentComponent.PAYMENT_METHOD_TYPES -> showInstant(paymentMethod)
                else -> handleMissingPlan()
            }
            return
        }

        // A tokenized method pays without a dialog, and a missing token is sent as an empty
        // string. The outcome comes back through the express helper's errors collector started on
        // LoadEvent.
        adyenExpressCheckoutHelper.submitPayment(
            plan.id,
            plan.campaign?.id,
            plan.isDefault,
            tokenizedPaymentMethod.token ?: "",
            tokenizedPaymentMethod.type,
            tokenizedPaymentMethod.brand,
            plan.totalPrice.amount,
            plan.totalPrice.currency.orEmpty(),
        )
    }

    private suspend fun showGooglePay(method: PaymentMethod) {
        // Returns without posting anything when the configurations or their Google Pay part are
        // missing; when payment methods are missing, getPaymentDetails has already shown the error
        // state.
        val configuration = getPaymentDetails()?.googlePayConfiguration ?: return

        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowGooglePay(method, configuration, adyenGooglePayCheckoutHelper),
            )
    }

    private suspend fun showIdeal(method: PaymentMethod) {
        val configuration = getPaymentDetails()?.idealConfiguration ?: return

        // The dialog receives both the helper and its actions flow. Results come back through that
        // helper's errors collector started on LoadEvent.
        val helper = adyenIdealCheckoutHelper
        val actions = helper.actions
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowIdeal(method, configuration, helper, actions),
            )
    }

    private suspend fun showInstant(method: PaymentMethod) {
        // Same pattern as showIdeal, using the Instant helper and configuration.
        val configuration = getPaymentDetails()?.instantPaymentConfiguration ?: return

        val helper = adyenInstantCheckoutHelper
        val actions = helper.actions
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowInstantPayment(method, configuration, helper, actions),
            )
    }

    /**
     * Runs after a successful payment. It shows loading, records the registration check step and
     * polls the status source once; the result decides among three outcomes, each of which clears
     * isLoading.
     */
    private suspend fun checkRegistrationStatus() {
        taldaLorStateMutable.update { it.copy(isLoading = true) }
        usabilityLogger.open(Destination.SubscriptionRegistrationCheck)

        when (checkSubscriptionRegistrationStatus.pollStatus()) {
            SubscriptionStatusSource.PollResult.Registered -> {
                usabilityLogger.navigate(Destination.SubscriptionRegistrationCheck)
                taldaLorStateMutable.update { it.copy(isLoading = false) }

                val selectedPlanId: String = savedStateHandle["SELECTED_PLAN"] ?: ""
                val plan = getSubscriptionPlans.findPlanById(selectedPlanId)
                // Confirmation is still reached when the plan can no longer be found; only the
                // tracker call is replaced by a logged exception.
                if (plan != null) {
                    tracker.onPlanSelected(plan)
                } else {
                    logException(PlansSelectionException())
                }
                navigate(Route.SubscriptionConfirmation(returnDestination ?: TrackingScreen.UserProfile))
            }

            // Pending is recorded as a timeout and marks the payment as pending rather than
            // failed; PaymentTimeoutCtaClickedEvent then navigates Home.
            SubscriptionStatusSource.PollResult.Pending -> {
                logException(PlansLoadException())
                usabilityLogger.navigateReplacing(Destination.SubscriptionRegistrationCheck, "timeout")
                tracker.onContinue()
                taldaLorStateMutable.update { it.copy(isLoading = false, isPaymentPending = true) }
            }

            // Rejected clears loading and shows the generic payment alert.
            SubscriptionStatusSource.PollResult.Rejected -> {
                logException(PlansPaymentException())
                usabilityLogger.navigateReplacing(Destination.SubscriptionRegistrationCheck, "rejected")
                taldaLorStateMutable.update { state ->
                    state.copy(
                        isLoading = false,
                        alert =
                            TaldaLorState.Alert(
                                title = resourceProvider.getText(R.string.common_payment_title),
                                description = resourceProvider.getText(R.string.generic_payment_error_description),
                            ),
                    )
                }
            }
        }
    }

    /**
     * Opens the card entry dialog for the selected plan. The card method is the first API payment
     * method of type "scheme", and requireNotNull throws IllegalArgumentException if there is
     * none. The stored method passed along is the first one whose id is null, and it may itself be
     * null.
     */
    private suspend fun walletAddNewCard() {
        val methods = getSavedPaymentMethods()

        if (methods == null) {
            handleError()
            return
        }

        val plan = loadSelectedPlan()

        val card = methods.apiResponse.paymentMethods?.firstOrNull { it.type == "scheme" }
        val storedCard = methods.apiResponse.storedPaymentMethods?.firstOrNull { it.id == null }

        // return handleError() compiles because handleError returns Unit, the return type of this
        // method; a failed configuration build shows the error state.
        val configurations =
            getAdyenConfiguration.createConfigurations(
                methods.apiKey,
                plan.totalPrice.currency.orEmpty(),
                plan.totalPrice.amount,
            ) ?: return handleError()

        val price = plan.totalPrice
        // The button text combines the formatted price with the plan's trial flag, using the same
        // label formatter as selectPlan.
        val priceLabel = loadViewState.formatCampaignLabel(price.formatPrice(), plan.hasTrial)
        val cardMethod = requireNotNull(card)

        val actions = adyenCardCheckoutHelper.actions
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowCardPayment(
                    CardComponentData(
                        amount = price.amount,
                        buttonText = priceLabel,
                        cardPaymentMethod = cardMethod,
                        storedPaymentMethod = storedCard,
                        cardConfiguration = configurations.cardConfiguration,
                        callback = adyenCardCheckoutHelper,
                        componentActionFlow = actions,
                    ),
                ),
            )
    }

    /**
     * Falls back to the drop-in for the selected plan whenever submitSubscription finds no
     * dedicated path. The plan load runs first and may throw, and missing payment methods show the
     * error state. A missing apiKey or sdkConfig throws IllegalArgumentException from
     * requireNotNull.
     */
    private suspend fun handleMissingPlan() {
        val plan = loadSelectedPlan()

        if (getSavedPaymentMethods() == null) {
            handleError()
            return
        }

        val type = requireNotNull(getSavedPaymentMethods()?.apiKey)
        val reference = requireNotNull(getSavedPaymentMethods()?.sdkConfig)

        // The drop-in gets the same plan id, campaign id and default flag that loadSelectedPlan
        // copied into paymentHelper.
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowDropIn(
                    type,
                    reference,
                    plan.totalPrice.amount,
                    plan.totalPrice.currency.orEmpty(),
                    plan.id,
                    plan.campaign?.id,
                    plan.isDefault,
                ),
            )
    }

    /**
     * Keys for navigation arguments read through savedStateHandle, plus the reason text matched
     * against payment results.
     */
    companion object {
        const val KEY_PAYMENT_FEATURE_ENABLED_ARGUMENT = "KEY_PAYMENT_FEATURE_ENABLED"
        const val KEY_RETURN_DESTINATION_ARGUMENT = "KEY_RETURN_DESTINATION"
        const val SUBSCRIPTION_ALREADY_EXISTS = "SUBSCRIPTION_ALREADY_EXISTS"
    }
}

/**
 * Case-insensitive test for either spelling of the cancel past tense in a reason text; null counts
 * as empty and gives false. Example: "Payment CANCELLED by shopper" lowercases to contain
 * "cancelled" and returns true, while "cancellation" contains neither word and returns false.
 */
private fun String?.isCancellation(): Boolean {
    // Locale.ROOT keeps the lowercasing independent of the device language.
    val lowercase = (this ?: "").lowercase(Locale.ROOT)
    return lowercase.contains("canceled") || lowercase.contains("cancelled")
}
