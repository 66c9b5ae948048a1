package com.melvotec.consumer.feature.subscriptionplans

import actioncomponent.ActionComponent
import actioncomponent.CartApplier
import actioncomponent.ConfigurationProvider
import actioncomponent.PaymentLauncher
import actioncomponent.PaymentResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cardpayment.CardPaymentState
import cardui.CardMethodState
import app.card.ui.WalletBottomSheetState
import com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.exception.CancellationException
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import app.crash.log
import app.crash.logException
import app.format.StringResources
import googlepay.GooglePayState
import googlepay.GooglePaySupport
import ideal.IdealState
import ideal.IdealSupport
import instant.InstantState
import instant.InstantSupport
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
import paymentmethods.formatPrice
import app.steplog.Destination
import app.steplog.Navigator
import app.subscription.SubscriptionPlan
import app.subscription.tracking.CardComponentData
import tracking.SubscriptionPendingException
import tracking.SubscriptionPlanMissingException
import app.subscription.tracking.SubscriptionPlanUiModel
import app.subscription.tracking.SubscriptionPlansCallback
import tracking.SubscriptionRejectedException
import tracking.showAlert
import tracking.update

@Suppress("TooManyFunctions", "LongParameterList")
internal class SubscriptionPlansViewModel(
    private val adyenCardCheckoutHelper: ActionComponent<CardPaymentState>,
    private val adyenExpressCheckoutHelper: ConfigurationProvider,
    private val adyenGooglePayCheckoutHelper: ActionComponent<GooglePayState>,
    private val adyenIdealCheckoutHelper: ActionComponent<IdealState>,
    private val adyenInstantCheckoutHelper: ActionComponent<InstantState>,
    private val calculateRemainingTime: CountdownProvider,
    private val checkSubscriptionRegistrationStatus: SubscriptionStatusSource,
    private val getAdyenConfiguration: CartApplier,
    private val getPaymentComponentsState: PaymentMethodsSource,
    private val resourceProvider: StringResources,
    private val getSubscriptionPlans: GetSubscriptionPlans,
    private val loadViewState: GetSubscriptionPlansViewState,
    private val paymentHelper: PaymentLauncher,
    private val savedStateHandle: SavedStateHandle,
    private val checkoutActions: RegionLabels,
    private val tracker: SubscriptionPlansCallback,
    private val usabilityLogger: Navigator,
) : ViewModel() {

    private var initialized = false

    val paymentDetailsState: MutableState<CardMethodState> =
        mutableStateOf(CardMethodState())

    val adyenComponentState: MutableState<WalletBottomSheetState> =
        mutableStateOf(WalletBottomSheetState.Initial())

    val eventChannel = MutableStateFlow<ConsumableEvent<PaymentDialogAction>?>(null)

    /**
     * Read once, on first use. Defaults to false when the argument is absent. Later writes under
     * this key are not seen.
     */
    private val isPaymentFeatureEnabled by lazy {
        savedStateHandle.getMutableStateFlow<Boolean>(
            KEY_PAYMENT_FEATURE_ENABLED_ARGUMENT,
            false,
        ).value
    }

    /**
     * Null when no destination was passed. Read once, on first use.
     */
    private val returnDestination by lazy {
        savedStateHandle.getMutableStateFlow<TrackingScreen?>(
            KEY_RETURN_DESTINATION_ARGUMENT,
            null,
        ).value
    }

    /**
     * Reading isPaymentFeatureEnabled here triggers its lazy read during construction. This works
     * because savedStateHandle is a constructor parameter.
     */
    val taldaLorStateMutable: MutableState<TaldaLorState> =
        mutableStateOf(
            TaldaLorState(
                isPaymentFeatureEnabled,
            ),
        )

    val navigationEvents = MutableStateFlow<ConsumableEvent<Route>?>(null)

    private fun navigate(destination: Route) {
        navigationEvents.value = ConsumableEvent(destination)
    }

    fun onEvent(event: PaymentEvent) {
        // Each event runs in its own coroutine, so events are not serialized. A slow handler does
        // not block later events, and two handlers may interleave at suspension points.
        viewModelScope.launch {
            when (event) {
                is PaymentEvent.SubscriptionPlanSelectedEvent ->
                    selectPlan(event.model)

                PaymentEvent.ViewMorePlansClickedEvent -> tracker.onBackPressed()
                PaymentEvent.RetryEvent ->
                    viewModelScope.launch {
                        loadSavedPlan()
                    }

                PaymentEvent.FaqClickedEvent ->
                    navigate(Route.Web(resourceProvider.getText(R.string.common_checkout_faq)))

                PaymentEvent.TermsClickedEvent ->
                    navigate(Route.Web(checkoutActions.getButtonLabel()))

                PaymentEvent.RightOfWithdrawalClickedEvent ->
                    navigate(Route.Web(checkoutActions.getFooter()))

                PaymentEvent.PrivacyPolicyClickedEvent ->
                    navigate(Route.Web(checkoutActions.getSubtitle()))

                PaymentEvent.PaymentMethodsClickedEvent -> {
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.ShowWalletAction(false))
                    getSavedPaymentMethods()?.wallet?.let { wallet ->
                        tracker.showSubscriptionType(wallet, getSavedPaymentMethods()?.defaultPaymentMethodHash)
                    }
                }

                is PaymentEvent.WalletItemSelectedEvent ->
                    refreshPaymentMethod(event)

                PaymentEvent.WalletDismissedEvent ->
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissWalletAction)

                PaymentEvent.BackClickedEvent -> navigate(Route.Back)

                PaymentEvent.CheckoutClickedEvent -> {
                    // Null when no method has been selected yet. submitSubscription then opens the
                    // wallet instead of paying.
                    val paymentMethodHash: Int? =
                        savedStateHandle["KEY_SELECTED_METHOD_HASH"]
                    tracker.onContinue(isPaymentFeatureEnabled)
                    submitSubscription(paymentMethodHash)
                }

                is PaymentEvent.PaymentFinishedEvent ->
                    handlePaymentResult(event.result)

                PaymentEvent.CardPaymentExceptionEvent -> handleError()

                PaymentEvent.PaymentTimeoutCtaClickedEvent ->
                    navigate(Route.Home(null))

                PaymentEvent.AlertCtaClickedEvent ->
                    taldaLorStateMutable.update {
                        it.copy(alert = null)
                    }

                PaymentEvent.WalletAddNewCardClickedEvent -> walletAddNewCard()

                PaymentEvent.LoadEvent -> {
                    // The loading source is tracked only when a return destination was passed.
                    returnDestination?.let { tracker.setLoading(it) }

                    // Launched separately so the reload does not hold up the collector setup
                    // below.
                    viewModelScope.launch {
                        loadSavedPlan()
                    }

                    // Only the result collectors are guarded. loadSavedPlan above still runs on
                    // every LoadEvent, but each checkout flow's results are forwarded once per
                    // ViewModel instance, so a repeated LoadEvent cannot double-handle a payment
                    // result. The flag lives only in memory and is not kept in savedStateHandle.
                    if (initialized) return@launch
                    initialized = true

                    // Forward the results of every checkout flow to the payment result handling
                    viewModelScope.launch {
                        // Every result re-enters onEvent, which launches a further coroutine, so
                        // each result is handled in the same way as a UI event.
                        adyenCardCheckoutHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenExpressCheckoutHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenGooglePayCheckoutHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenIdealCheckoutHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        adyenInstantCheckoutHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }

                    viewModelScope.launch {
                        paymentHelper.paymentResults
                            .collect { onEvent(PaymentEvent.PaymentFinishedEvent(it)) }
                    }
                }
            }
        }
    }

    private suspend fun handlePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Success -> {
                val message = result.data

                // Success carrying a non-empty message is not treated as success. Only null or
                // empty data moves on to the registration check.
                if (message.isNullOrEmpty()) {
                    usabilityLogger.completeStep(Destination.SubscriptionPayment)
                    checkRegistrationStatus()
                } else if (message == SUBSCRIPTION_ALREADY_EXISTS) {
                    usabilityLogger.failStep(Destination.SubscriptionPayment, message)
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.showAlert { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(app.polaris.R.string.common_error_already_subscribed_title),
                                    description = resourceProvider.getText(app.polaris.R.string.common_error_already_subscribed_description),
                                ),
                        )
                    }
                } else {
                    usabilityLogger.failStep(Destination.SubscriptionPayment, message)
                    tracker.trackPaymentFailed(message)
                    log(
                        "Subscription Payment failed with reason: $message",
                    )
                    taldaLorStateMutable.showAlert { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(app.polaris.R.string.common_payment_title),
                                    description = resourceProvider.getText(app.polaris.R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }

            is PaymentResult.ErrorMessage -> {
                val message = result.message

                // failStep is recorded for every error message, including user cancellations.
                usabilityLogger.failStep(Destination.SubscriptionPayment, message)

                if (message.isCancellation()) {
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissAllAction)
                } else if (message == SUBSCRIPTION_ALREADY_EXISTS) {
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.showAlert { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(app.polaris.R.string.common_error_already_subscribed_title),
                                    description = resourceProvider.getText(app.polaris.R.string.common_error_already_subscribed_description),
                                ),
                        )
                    }
                } else {
                    tracker.trackPaymentFailed(message)
                    log("Subscription Payment failed with reason: $message")
                    taldaLorStateMutable.showAlert { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(app.polaris.R.string.common_payment_title),
                                    description = resourceProvider.getText(app.polaris.R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }

            is PaymentResult.AdyenError -> {
                val componentError = result.componentError
                usabilityLogger.failStep(Destination.SubscriptionPayment, componentError.getErrorMessage())

                val exception = componentError.throwable

                // A cancellation is recognised by the exception type or by its message text. In
                // either case the dialogs are dismissed quietly, with no alert and no failure
                // tracking.
                if (exception is CancellationException ||
                    exception is Cancelled3DS2Exception ||
                    exception.message.isCancellation()
                ) {
                    eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissAllAction)
                } else {
                    val errorMessage = componentError.getErrorMessage()
                    tracker.trackPaymentFailed(errorMessage)
                    log("Subscription Payment failed with reason: $errorMessage")
                    taldaLorStateMutable.showAlert { state ->
                        state.copy(
                            alert =
                                TaldaLorState.Alert(
                                    title = resourceProvider.getText(app.polaris.R.string.common_payment_title),
                                    description = resourceProvider.getText(app.polaris.R.string.generic_payment_error_description),
                                ),
                        )
                    }
                }
            }
        }
    }

    private suspend fun refreshPaymentMethod(event: PaymentEvent.WalletItemSelectedEvent) {
        eventChannel.value = ConsumableEvent(PaymentDialogAction.DismissWalletAction)
        // A StateFlow keeps only its latest value, so this pause gives collectors time to see the
        // dismiss action before a later action from this method, such as one sent by
        // submitSubscription, replaces it.
        delay(50.milliseconds)

        val hash = event.itemHash
        // Looks in tokenized methods first, then plain ones. Falls back to an empty name when
        // neither matches.
        val selectedMethodName =
            getSavedPaymentMethods()?.wallet?.findTokenizedPaymentMethod(hash)?.type
                ?: getSavedPaymentMethods()?.wallet?.findPaymentMethod(hash)?.type
                ?: ""

        tracker.trackPaymentMethodSelected(selectedMethodName)

        // From the payment button, the chosen hash is paid immediately and is not stored as the
        // selected method.
        if (event.isOriginPaymentButton) {
            submitSubscription(hash)
            return
        }

        // An unknown hash, where load returns null, switches the screen to the error state.
        val exists = setSelectedPaymentMethod(false, hash)
        if (!exists) handleError()
    }

    /**
     * Returns false and leaves the UI state untouched when the view state cannot be loaded. On
     * success the loaded state replaces the whole UI state, except for the payment-feature flag,
     * which always comes from the saved arguments.
     */
    private suspend fun loadSavedPlan(): Boolean {
        val result = loadViewState.loadViewState().getOrNull() ?: return false

        taldaLorStateMutable.value = result.viewState.copy(isPaymentFeatureEnabled = isPaymentFeatureEnabled)

        // Later lookups such as loadSelectedPlan, selectPlan and checkRegistrationStatus read the
        // plan id from here.
        savedStateHandle["SELECTED_PLAN"] = result.selectedPlanId

        // The disclaimer is only sent when the result has a campaign title.
        result.subscriptionPlansResult.campaignTitle?.let { title ->
            viewModelScope.launch {
                eventChannel.value =
                    ConsumableEvent(PaymentDialogAction.ShowDisclaimerAction(text = title))
            }
        }
        return true
    }

    /**
     * Returns null after showing the error state when no payment methods are saved. Callers then
     * return without showing a dialog. Throws if the selected plan is missing.
     */
    private suspend fun getPaymentDetails(): CartApplier.Configurations? {
        val selectedPlan = loadSelectedPlan()
        val paymentMethods = getSavedPaymentMethods()

        if (paymentMethods == null) {
            handleError()
            return null
        }

        return getAdyenConfiguration.createConfigurations(
            paymentMethods.type,
            selectedPlan.price.currency,
            selectedPlan.price.amount,
        )
    }

    /**
     * When load returns null nothing is stored and false is returned. On success the hash and the
     * methods are written to savedStateHandle, so CheckoutClickedEvent and getSavedPaymentMethods
     * read them from there.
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

    private fun handleError() {
        taldaLorStateMutable.update {
            it.copy(errorType = TaldaLorState.StateDisplayType.Error)
        }
        tracker.trackError()
    }

    // Loads subscription plan selected by user
    private suspend fun loadSelectedPlan(): SubscriptionPlan {
        val selectedPlanId: String = savedStateHandle["SELECTED_PLAN"]
            ?: ""

        return getSubscriptionPlans.findPlanById(selectedPlanId)?.also { plan ->
            paymentHelper.setPaymentData(plan.id)
            paymentHelper.setRedirectUrl(plan.offer?.getId())
            paymentHelper.setInProgress(plan.isDefault)
        } ?: throw IllegalStateException("Selected plan cannot be null")
    }

    private fun getSavedPaymentMethods(): PaymentMethods? =
        savedStateHandle["KEY_PAYMENT_METHODS"]

    private suspend fun selectPlan(plan: SubscriptionPlanUiModel) {
        // The id is stored before plans load, so it stays selected even if loading fails.
        savedStateHandle["SELECTED_PLAN"] = plan.id

        // A failed load gives an empty list, which clears the shown plans.
        val plans: List<SubscriptionPlanUiModel> =
            getSubscriptionPlans.loadPlans().getOrNull()?.plans
                ?: emptyList()

        val updateQuantity =
            plans.map { subscriptionPlan ->
                SubscriptionPlanUiModel.withSelected(subscriptionPlan, subscriptionPlan.key == plan.key)
            }

        taldaLorStateMutable.update {
            it.copy(
                plans = updateQuantity.toImmutableList(),
                campaignText =
                    loadViewState.getCampaignLabel(plan.price, plan.isDefault),
            )
        }
    }

    private suspend fun submitSubscription(paymentMethodHash: Int?) {
        usabilityLogger.startStep(Destination.SubscriptionPayment)

        val wallet = getSavedPaymentMethods()?.wallet
        // && binds tighter than ||, so this means: no wallet at all, or a wallet with neither
        // tokenized nor plain methods. Both cases fall back to the default payment dialog.
        if (wallet == null || wallet.tokenizedPaymentMethods.isEmpty() && wallet.paymentMethods.isEmpty()) {
            handleMissingPlan()
            return
        }

        // With no selected method, the wallet opens with true instead of the false used by
        // PaymentMethodsClickedEvent, and no payment starts.
        if (paymentMethodHash == null) {
            eventChannel.value = ConsumableEvent(PaymentDialogAction.ShowWalletAction(true))
            getSavedPaymentMethods()?.wallet?.let { savedWallet ->
                tracker.showSubscriptionType(savedWallet, getSavedPaymentMethods()?.defaultPaymentMethodHash)
            }
            return
        }

        val tokenizedPaymentMethod =
            getSavedPaymentMethods()?.wallet?.findTokenizedPaymentMethod(paymentMethodHash)
        // The plan is loaded before branching, so a missing plan throws here even on the
        // non-tokenized path. This also sets the plan data on paymentHelper before any checkout
        // starts.
        val plan = loadSelectedPlan()

        if (tokenizedPaymentMethod == null) {
            val walletPaymentMethod = getSavedPaymentMethods()?.wallet?.findPaymentMethod(paymentMethodHash)
            // A plain wallet method is matched to the response entry with the same type. Order
            // matters: Google Pay is checked first, then iDEAL, then Instant, and anything else
            // falls back to the default dialog.
            val paymentMethod =
                getSavedPaymentMethods()?.paymentMethodsResponse?.paymentMethods
                    ?.firstOrNull { it.type == walletPaymentMethod?.type }

            when {
                paymentMethod == null -> handleMissingPlan()
                GooglePaySupport.isSupported(paymentMethod) -> showGooglePay(paymentMethod)
                paymentMethod.type in IdealSupport.PAYMENT_METHOD_TYPES -> showIdeal(paymentMethod)
                InstantSupport.isSupported(paymentMethod) -> showInstant(paymentMethod)
                else -> handleMissingPlan()
            }
            return
        }

        // A tokenized method pays directly through the express helper. A missing storedId is sent
        // as an empty string.
        adyenExpressCheckoutHelper.pay(
            plan.id,
            plan.offer?.getId(),
            plan.isDefault,
            tokenizedPaymentMethod.storedId ?: "",
            tokenizedPaymentMethod.type,
            tokenizedPaymentMethod.brand,
            plan.price.amount,
            plan.price.currency,
        )
    }

    private suspend fun showGooglePay(method: PaymentMethod) {
        val configuration = getPaymentDetails()?.googlePayConfiguration ?: return

        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowGooglePayAction(method, configuration, adyenGooglePayCheckoutHelper),
            )
    }

    private suspend fun showIdeal(method: PaymentMethod) {
        val configuration = getPaymentDetails()?.idealConfiguration ?: return

        val helper = adyenIdealCheckoutHelper
        val actions = helper.getActions()
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowIdealAction(method, configuration, helper, actions),
            )
    }

    private suspend fun showInstant(method: PaymentMethod) {
        val configuration = getPaymentDetails()?.instantConfiguration ?: return

        val helper = adyenInstantCheckoutHelper
        val actions = helper.getActions()
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowInstantAction(method, configuration, helper, actions),
            )
    }

    private suspend fun checkRegistrationStatus() {
        taldaLorStateMutable.update { it.copy(isLoading = true) }
        usabilityLogger.startStep(Destination.SubscriptionRegistration)

        // Only Registered navigates away. Pending and Rejected both keep the user on this screen
        // and clear the loading flag.
        when (checkSubscriptionRegistrationStatus.getStatus()) {
            SubscriptionStatusSource.Status.Registered -> {
                usabilityLogger.completeStep(Destination.SubscriptionRegistration)
                taldaLorStateMutable.update { it.copy(isLoading = false) }

                val selectedPlanId: String = savedStateHandle["SELECTED_PLAN"] ?: ""
                val plan = getSubscriptionPlans.findPlanById(selectedPlanId)
                if (plan != null) {
                    tracker.trackSubscribed(plan)
                } else {
                    logException(SubscriptionPlanMissingException())
                }
                // Falls back to the user profile when no return destination was passed.
                navigate(Route.SubscriptionConfirmation(returnDestination ?: TrackingScreen.UserProfile))
            }

            SubscriptionStatusSource.Status.Pending -> {
                logException(SubscriptionPendingException())
                usabilityLogger.failStep(Destination.SubscriptionRegistration, "timeout")
                tracker.trackPaymentPending()
                taldaLorStateMutable.update { it.copy(isLoading = false, isPaymentPending = true) }
            }

            SubscriptionStatusSource.Status.Rejected -> {
                logException(SubscriptionRejectedException())
                usabilityLogger.failStep(Destination.SubscriptionRegistration, "rejected")
                taldaLorStateMutable.showAlert { state ->
                    state.copy(
                        isLoading = false,
                        alert =
                            TaldaLorState.Alert(
                                title = resourceProvider.getText(app.polaris.R.string.common_payment_title),
                                description = resourceProvider.getText(app.polaris.R.string.generic_payment_error_description),
                            ),
                    )
                }
            }
        }
    }

    private suspend fun walletAddNewCard() {
        val methods = getSavedPaymentMethods()

        if (methods == null) {
            handleError()
            return
        }

        val plan = loadSelectedPlan()

        // Uses the first "scheme" method, and the stored method without an id. requireNotNull
        // below throws if the response has no "scheme" method.
        val card = methods.paymentMethodsResponse.paymentMethods?.firstOrNull { it.type == "scheme" }
        val storedCard = methods.paymentMethodsResponse.storedPaymentMethods?.firstOrNull { it.id == null }

        val configurations =
            getAdyenConfiguration.createConfigurations(
                methods.type,
                plan.price.currency,
                plan.price.amount,
            )

        val price = plan.price
        val priceLabel = loadViewState.getCampaignLabel(formatPrice(price), plan.isDefault)
        val cardMethod = requireNotNull(card)

        val actions = adyenCardCheckoutHelper.getActions()
        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowCardPaymentAction(
                    CardComponentData(
                        amount = price.amount,
                        cardSectionSubtitle = priceLabel,
                        paymentMethod = cardMethod,
                        storedPaymentMethod = storedCard,
                        configuration = configurations.cardConfiguration,
                        payAction = adyenCardCheckoutHelper,
                        flow = actions,
                    ),
                ),
            )
    }

    /**
     * The plan is loaded before the null check on the methods, so a missing plan throws even when
     * no methods are saved. type and reference must both be non-null or requireNotNull throws.
     */
    private suspend fun handleMissingPlan() {
        val plan = loadSelectedPlan()

        if (getSavedPaymentMethods() == null) {
            handleError()
            return
        }

        val type = requireNotNull(getSavedPaymentMethods()?.type)
        val reference = requireNotNull(getSavedPaymentMethods()?.reference)

        eventChannel.value =
            ConsumableEvent(
                PaymentDialogAction.ShowDefaultPaymentAction(
                    type,
                    reference,
                    plan.price.amount,
                    plan.price.currency,
                    plan.id,
                    plan.offer?.getId(),
                    plan.isDefault,
                ),
            )
    }
}

/**
 * A null message is treated as empty and never counts as a cancellation. The text is lowercased
 * with Locale.ROOT so matching does not depend on the device language. Both spellings are matched,
 * so "Payment Cancelled" and "canceled by user" both return true.
 */
private fun String?.isCancellation(): Boolean {
    val lowercase = (this ?: "").lowercase(Locale.ROOT)
    return lowercase.contains("canceled") || lowercase.contains("cancelled")
}
