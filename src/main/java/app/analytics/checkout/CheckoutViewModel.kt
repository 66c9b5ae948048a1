/*
 * Turns each checkout screen event into analytics tracking, payment logging, navigation or dialog
 * commands, or a call to a dedicated handler. All work runs through one DeliveryViewModel, which
 * holds the screen's observable state and accepts route, sheet and dialog events. onEvent launches
 * one coroutine per event, so handlers do not wait for each other. Payment recovery depends on
 * call order: ActivePaymentComponentChanged must first store the component type and method type in
 * the state holder's SavedStateHandle. A later RecoverPaymentReturn reads both back, rebuilds the
 * matching Adyen return action from freshly resolved parameters, and then clears the stored
 * component type.
 */
package app.analytics.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address3.AddressRepository
import app.address5.NorleNorSource
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.source.CartTrackingStore
import app.cart.sync.CartSyncWorker
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.DialogCommand
import app.checkout.delivery.GooglePayReturn
import app.checkout.delivery.RedirectReturn
import app.checkout.delivery.ThreeDS2Return
import app.checkout.payment.ActionProvider
import app.checkout.payment.PermissionRequester
import app.checkout4.CheckoutEventTracker
import app.checkout4.CheckoutError
import app.delivery4.ContactDetailsStateWrapper
import app.format.StringResources
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.instant.InstantComponentState
import app.latenight.NorleNorBannerState
import app.navigation2.TrackingScreen
import com.adyen.checkout.paybybank.PayByBankComponentState
import app.payment.findPaymentMethod
import paymentdialog.PaymentReceivedDialogState
import app.ui2.MdqState
import checkout.flow.AddressStateUpdater
import checkout.flow.AddressSuggestionSource
import checkout.flow.AdyenResultHandler
import checkout.flow.AdyenSyncAction
import checkout.flow.AdyenSyncStep
import checkout.flow.CheckoutAction
import checkout.flow.CheckoutAction2
import checkout.flow.CheckoutResultHandler
import checkout.flow.OrderCallback
import checkout.flow.PaymentComponentsHandler
import checkout.flow.PaymentEventListener
import checkout.flow.PaymentMethodHashHandler
import checkout.flow.QuantityWarningHandler
import checkout.flow.StateListener
import checkout.flow.TotalAmountHandler
import checkout.flow.VoucherApplier
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.melvotec.consumer.checkout.state.ActivePaymentComponentType
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.launch
import region.RegionLabels
import subscription.SubscriptionStatusProvider
import app.R

/**
 * Dispatches each CheckoutEvent to a dedicated handler or to the state holder. The selected
 * payment component and method type are kept in the state holder's SavedStateHandle, so they can
 * be read back when RecoverPaymentReturn arrives.
 */
internal class CheckoutViewModel(

    private val addressRepository: AddressRepository,
    private val adyenGooglePayCheckoutHelper: PermissionRequester<GooglePayComponentState>,
    private val adyenIdealCheckoutHelper: PermissionRequester<IdealComponentState>,
    private val adyenInstantCheckoutHelper: PermissionRequester<InstantComponentState>,
    private val adyenPayByBankCheckoutHelper: PermissionRequester<PayByBankComponentState>,
    private val adyenRedirectHelper: ActionProvider,
    private val checkoutSessionIdProvider: CartTrackingStore,
    private val orderRepository: CartSyncWorker,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val getAdyenConfiguration: PaymentParamsResolver,
    private val stringProvider: StringResources,
    private val getSubscriptionStatus: SubscriptionStatusProvider,
    private val handleAddressDetailsUpdated: CheckoutAction2,
    private val handleAdyenCheckoutResult: AdyenResultHandler,
    private val handleCheckout: PaymentComponentsHandler,
    private val handleDeliveryNoteUpdated: AddressStateUpdater,
    private val handleDeliveryOptionSelected: OrderCallback,
    private val handleOnUserSubscribed: PaymentEventListener,
    private val handleOnVoucherApplied: VoucherApplier,
    private val handleOnVoucherRemoved: CheckoutAction,
    private val handlePaymentMethodsClicked: AdyenSyncAction,
    private val handleValvoLixUpdated: AdyenSyncStep,
    private val handleQuantityWarningCompleted: QuantityWarningHandler,
    private val handleRiderTipSelected: TotalAmountHandler,
    private val handleWalletItemSelected: PaymentMethodHashHandler,
    private val norleNorRepository: NorleNorSource,
    private val loadInitialState: CheckoutResultHandler,
    private val processOrder: AddressSuggestionSource,
    private val savedState: SavedStateHandle,
    private val stateHolder: DeliveryViewModel,
    private val regionLabels: RegionLabels,
    private val checkoutAnalytics: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : ViewModel() {

    // Exposes the same DeliveryViewModel instance that was injected. Every handler below reads and
    // writes screen state, and sends route, sheet or dialog events, only through this reference.
    val stateHolderRef = stateHolder

    // Runs on OnStart. It uses this ViewModel's own savedState, not the state holder's handle.
    // When the check is not skipped, it asks AddressSuggestionSource for the order id of the
    // current valid cart.
    private suspend fun processPendingOrder() {
        // A missing flag counts as set: the check is skipped once and the flag is cleared.
        if (savedState.get<Boolean>(SKIP_ORDER_ID_CHECK) != false) {
            // Writing false means the next OnStart performs the check, until something stores true
            // or removes the key again.
            savedState[SKIP_ORDER_ID_CHECK] = false
            return
        }
        // When no valid cart is returned, the method stops quietly and the flag stays false.
        val cart = orderRepository.fetchValidCartId() ?: return
        // The cart must have a remote order with an id. A null id makes requireNotNull throw,
        // which ends this launched coroutine with an exception.
        val orderId = requireNotNull(cart.remoteCartOrder?.id)
        processOrder.suggestAddresses(orderId)
    }

    private suspend fun checkSubscriptionStatus() {
        // Without a prime banner in the state holder's banner state, no subscription status is
        // fetched and nothing is reported.
        if (stateHolderRef.norleNorState.value.primeBannerState == null) return
        val status = getSubscriptionStatus.getStatus(false)
        // Only SubscriptionStatusProvider.Subscribed yields true. Every other status yields false.
        checkoutAnalytics.onLoadingChanged(status == SubscriptionStatusProvider.Subscribed)
    }

    private suspend fun handlePayButtonClicked(event: CheckoutEvent.CheckoutClicked) {
        // These three logger calls run before the click is tracked and before the payment
        // components are handled, so the StartCheckout step is recorded for every pay press.
        checkoutLogger.setAnalyticsEnabled(false)
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.StartCheckout)
        checkoutLogger.clearSession()
        
        checkoutAnalytics.tracker.track(
            ClickTrackEvent(
                componentName = "pay_button",
                screenName = Screen.Checkout.instance.route
            )
        )
        
        // Hands the button state from the event to PaymentComponentsHandler, which decides how the
        // payment proceeds.
        handleCheckout.handlePaymentComponents(event.checkoutButtonState)
    }

    private suspend fun handleEditRiderNote() {
        val note = stateHolderRef.promoTextState.value.riderNote
        // Example: a null, empty or whitespace-only rider note gives "note_empty", and "Ring
        // twice" gives "note_filled".
        val variant = if (note.isNullOrBlank()) "note_empty" else "note_filled"

        checkoutAnalytics.tracker.track(
            ClickTrackEvent(
                componentName = "edit_rider_note_button",
                componentVariant = variant,
                screenName = Screen.Checkout.instance.route
            )
        )

        // The click is tracked before addresses load, so it is recorded even when the lookup then
        // fails.
        val address = addressRepository.loadAddresses()

        // A null address takes the same three steps as the CriticalError event: dismiss all
        // payment dialogs, set the critical-error alert state, then track the popup. Here the
        // origin is AddressNotFound.
        if (address == null) {
            val origin = CheckoutError.AddressNotFound
            stateHolderRef.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)
            updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
            checkoutAnalytics.trackPopup(origin)
        } else {
            // Navigates to address editing with "checkout" as the source and the loaded address's
            // remote id.
            stateHolderRef.sendRouteEvent(Route.EditAddress("checkout", address.remoteId))
        }
    }

    private suspend fun resetScreenState() {
        // The fetch is awaited before the banner state is replaced. The default
        // NorleNorBannerState is therefore written after the fetch finishes.
        norleNorRepository.fetchState()
        stateHolderRef.priceBreakdownState.value = NorleNorBannerState()
    }

    private suspend fun handleInitialCheckResult(event: CheckoutEvent.LoadContent) {
        // The initial state always loads. A refresh stops right after it, so the cart summary is
        // sent only on a non-refresh load.
        loadInitialState.handleCheckoutResult()
        if (event.isRefresh) return

        // If the state holder has no payment methods yet, a null express method is passed to the
        // summary.
        val paymentMethod = stateHolderRef.paymentMethods?.expressPaymentMethod
        val feeState = stateHolderRef.deliveryOptionsState.value
        checkoutAnalytics.sendCartSummary(paymentMethod, feeState)
    }

    // Handles RecoverPaymentReturn. It reads the stored component type and method type, logs the
    // attempt, resolves fresh Adyen parameters, and sends the matching return action as a sheet
    // event.
    private suspend fun handlePaymentComponentSelected() {
        val savedHandle = stateHolderRef.savedStateHandle
        // These literal keys must match ACTIVE_PAYMENT_COMPONENT_HANDLE_KEY and
        // ACTIVE_PAYMENT_METHOD_HANDLE_KEY, which onEvent uses to write the values.
        val componentType = savedHandle.get<ActivePaymentComponentType>("active_payment_component_type")
        val methodType = savedHandle.get<String>("active_payment_method_type")
        // The cart id serves as the checkout session id in every log entry below and may be null.
        val sessionId = checkoutSessionIdProvider.getCartId()
        val methodName = componentType?.name

        // When no component was stored, nothing can be rebuilt. Only a failure is logged, and
        // parameters are never resolved.
        if (componentType == null) {
            checkoutLogger.trackCheckoutDetails(
                paymentMethod = methodType,
                checkoutSessionId = sessionId,
                componentName = null,
                errorMessage = "ComponentNullAfterActivityRecreation",
                isSuccessful = false
            )
            return
        }

        // The attempt is logged before parameter resolution, so it appears even when resolution
        // later fails.
        checkoutLogger.trackPaymentResult(
            paymentMethod = methodType,
            checkoutSessionId = sessionId,
            componentName = methodName
        )

        // Resolution ends in either Success, which carries the configurations and the API
        // response, or Error, which carries an origin whose message is logged.
        val params = getAdyenConfiguration.resolvePaymentParams()

        when (params) {
            is PaymentParamsResolver.ResolutionResult.Success -> {
                // The when covers every component type. Ideal, InstantPayment and PayByBank each
                // pair the redirect configuration with their own permission helper. Redirect and
                // ThreeDS2 both use adyenRedirectHelper. Only the GooglePay branch can produce
                // null: it does so when the API response has no "paywithgoogle" method.
                val returnAction = when (componentType) {
                    ActivePaymentComponentType.Ideal ->
                        RedirectReturn(params.redirectConfiguration, adyenIdealCheckoutHelper)

                    ActivePaymentComponentType.InstantPayment ->
                        RedirectReturn(params.redirectConfiguration, adyenInstantCheckoutHelper)

                    ActivePaymentComponentType.PayByBank ->
                        RedirectReturn(params.redirectConfiguration, adyenPayByBankCheckoutHelper)

                    ActivePaymentComponentType.Redirect ->
                        RedirectReturn(params.redirectConfiguration, adyenRedirectHelper)

                    ActivePaymentComponentType.GooglePay -> {
                        params.apiResponse.findPaymentMethod("paywithgoogle")
                            ?.let {
                                GooglePayReturn(
                                    it,
                                    params.googlePayConfiguration,
                                    adyenGooglePayCheckoutHelper
                                )
                            }
                    }

                    ActivePaymentComponentType.ThreeDS2 ->
                        ThreeDS2Return(params.adyen3ds2Configuration, adyenRedirectHelper)
                }

                // Clears the stored component and returns before the success log and the sheet
                // event. Without this, every later RecoverPaymentReturn would retry the same
                // missing method.
                if (returnAction == null) {
                    checkoutLogger.trackCheckoutDetails(
                        paymentMethod = methodType,
                        checkoutSessionId = sessionId,
                        componentName = methodName,
                        errorMessage = "GooglePayPaymentMethodNotFound",
                        isSuccessful = false
                    )
                    savedHandle["active_payment_component_type"] = null
                    return
                }

                // The sheet event is sent before the success entry is logged, and the stored type
                // is cleared after the when.
                stateHolderRef.sendSheetEvent(returnAction)
                checkoutLogger.trackCheckoutDetails(
                    paymentMethod = methodType,
                    checkoutSessionId = sessionId,
                    componentName = methodName,
                    errorMessage = null,
                    isSuccessful = true
                )
            }

            is PaymentParamsResolver.ResolutionResult.Error -> {
                // Example: an origin message "timeout" is logged as "AdyenConfigError: timeout".
                // No return action is sent.
                checkoutLogger.trackCheckoutDetails(
                    paymentMethod = methodType,
                    checkoutSessionId = sessionId,
                    componentName = methodName,
                    errorMessage = "AdyenConfigError: ${params.origin.message}",
                    isSuccessful = false
                )
            }
        }
        // Reached after a sent return action and after a resolution error, so one stored component
        // is recovered at most once. The method-type key is left as it is.
        savedHandle["active_payment_component_type"] = null
    }

    // Only an Unsubscribed status leads on. Any other status returns without tracking or
    // navigation.
    private suspend fun handleUnsubscribed() {
        val status = getSubscriptionStatus.getStatus(false)
        if (status != SubscriptionStatusProvider.Unsubscribed) return

        checkoutAnalytics.tracker.track(
            ClickTrackEvent(
                componentName = "subscription_cta",
                componentVariant = "unsubscribed",
                screenName = Screen.Checkout.instance.route
            )
        )
        // Opens the subscription route with Checkout as the tracking screen and false as the
        // second argument.
        stateHolderRef.sendRouteEvent(Route.Subscription(TrackingScreen.Checkout, false))
    }

    private suspend fun handleAddNewCard() {
        // Payment components are cleared before the "add_new_card" action is tracked.
        handleCheckout.clearPaymentComponents()
        checkoutAnalytics.trackNamedAction("add_new_card")
    }

    // Each event starts a new coroutine in viewModelScope. Coroutines from different events can
    // interleave at suspension points, and all of them are cancelled when the ViewModel is
    // cleared.
    fun onEvent(event: CheckoutEvent) {
        viewModelScope.launch {
            when (event) {
                is CheckoutEvent.ActivePaymentComponentChanged -> {
                    // Both keys are written on every change, so the pair read back on
                    // RecoverPaymentReturn always comes from the same event.
                    stateHolderRef.savedStateHandle[ACTIVE_PAYMENT_COMPONENT_HANDLE_KEY] = event.type
                    stateHolderRef.savedStateHandle[ACTIVE_PAYMENT_METHOD_HANDLE_KEY] = event.paymentMethodType
                }

                is CheckoutEvent.AlertDialogPrimaryButtonClicked -> {
                    // Tags are compared as strings. An unmatched tag runs no branch but still
                    // resets the dialog state below.
                    when (event.tag) {
                        "TAG_CRITICAL_ERROR" -> stateHolderRef.sendRouteEvent(Route.Back)
                        "TAG_ABORT_PAYMENT_DIALOG" -> {
                            checkoutAnalytics.trackAbortPaymentConfirmation("yes")
                            stateHolderRef.sendPriceBreakdown(DialogCommand.DismissMasterCardPaymentDialog)
                        }

                        "TAG_VALIDATE_DELIVER_OPTIONS_DIALOG" -> {
                            updateCheckoutAlertState.onStateChanged(CheckoutFailure.ScrollToDeliveryOptionsComponent)
                        }
                    }
                    // Every primary-button click replaces the dialog state with a default
                    // MdqState, whichever branch ran.
                    stateHolderRef.orderState.value = (MdqState())
                }

                is CheckoutEvent.AlertDialogSecondaryButtonClicked -> {
                    // On the secondary button, only the critical-error dialog navigates back.
                    // Abort "no" is tracked, and the MasterCard payment dialog is not dismissed.
                    when (event.tag) {
                        "TAG_CRITICAL_ERROR" -> stateHolderRef.sendRouteEvent(Route.Back)
                        "TAG_ABORT_PAYMENT_DIALOG" -> {
                            checkoutAnalytics.trackAbortPaymentConfirmation("no")
                        }
                    }
                    stateHolderRef.orderState.value = (MdqState())
                }

                is CheckoutEvent.AddVoucherClicked -> {
                    // A missing cart id is passed to the voucher dialog as an empty string, not as
                    // null.
                    val sessionId = checkoutSessionIdProvider.getCartId().orEmpty()
                    stateHolderRef.sendPriceBreakdown(DialogCommand.ShowWellaRiaDialog(sessionId))
                }

                is CheckoutEvent.Back -> stateHolderRef.sendRouteEvent(Route.Back)

                is CheckoutEvent.CartSummaryInfoClicked -> {
                    // The dialog receives the delivery info state value read at click time.
                    stateHolderRef.sendPriceBreakdown(
                        DialogCommand.ShowCartSummaryInfoDialog(stateHolderRef.deliveryInfoState.value)
                    )

                    checkoutAnalytics.tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "fee_information_modal",
                            screenName = Screen.Checkout.instance.route
                        )
                    )
                }

                is CheckoutEvent.CartSummaryViewed -> checkSubscriptionStatus()
                is CheckoutEvent.RecoverPaymentReturn -> {
                    handlePaymentComponentSelected()
                }

                is CheckoutEvent.CheckoutClicked -> {
                    handlePayButtonClicked(event)
                }

                is CheckoutEvent.CriticalError -> {
                    // The order is: dismiss payment dialogs, set the alert state, then track the
                    // popup with the event's origin. The address-not-found path in
                    // handleEditRiderNote repeats this order.
                    stateHolderRef.sendPriceBreakdown(DialogCommand.DismissAllPaymentDialogs)
                    updateCheckoutAlertState.onStateChanged(CheckoutFailure.CriticalError)
                    checkoutAnalytics.trackPopup(event.origin)
                }

                is CheckoutEvent.DeliveryNoteUpdated -> {
                    handleDeliveryNoteUpdated.updateState(event.note)
                }

                is CheckoutEvent.DeliveryOptionSelected -> {
                    handleDeliveryOptionSelected.onOrder(event.source)
                }

                is CheckoutEvent.DropInResult -> {
                    handleAdyenCheckoutResult.handleResult(event.result)
                }

                is CheckoutEvent.EditAddressDetailsClicked -> {
                    handleEditRiderNote()
                }

                is CheckoutEvent.EditAddressDetailsUpdated -> {
                    handleAddressDetailsUpdated.execute()
                }

                is CheckoutEvent.HubClosureDialogDismissed -> {
                    stateHolderRef.sendRouteEvent(Route.Back)
                }

                is CheckoutEvent.NorleNorInfoDismissed -> {
                    resetScreenState()
                }

                is CheckoutEvent.LoadContent -> {
                    handleInitialCheckResult(event)
                }

                is CheckoutEvent.MasterCardConditionsClicked -> {
                    stateHolderRef.sendPriceBreakdown(DialogCommand.ShowMasterCardConditionsDialog)

                    checkoutAnalytics.tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "conditions_modal",
                            componentContent = "mastercard_promotion",
                            screenName = Screen.Checkout.instance.route
                        )
                    )
                }

                is CheckoutEvent.MasterCardPaymentDismissed -> {
                    checkoutAnalytics.tracker.track(
                        InAppMessageShownTrackEvent(
                            componentName = "abort_payment_confirmation",
                            screenName = Screen.Checkout.instance.route
                        )
                    )
                    // The tag matches the "TAG_ABORT_PAYMENT_DIALOG" branches of both button
                    // handlers, which decide what yes and no do. The shown-message event is
                    // tracked before the dialog state is set.
                    stateHolderRef.orderState.value = (
                        MdqState(
                            tag = "TAG_ABORT_PAYMENT_DIALOG",
                            isVisible = true,
                            title = stringProvider.getText(R.string.checkout_abort_payment_title),
                            message = stringProvider.getText(R.string.checkout_abort_payment_message),
                            primaryButtonText = stringProvider.getText(R.string.checkout_abort_payment_yes),
                            secondaryButtonText = stringProvider.getText(R.string.checkout_abort_payment_no)
                        )
                    )
                }

                is CheckoutEvent.OnStart -> processPendingOrder()
                is CheckoutEvent.OnUserSubscribed -> handleOnUserSubscribed.onPaymentEvent()
                is CheckoutEvent.OrderForSomeoneElse -> {
                    // Only the isForSomeoneElse flag changes. The existing inner state is copied
                    // into the new wrapper.
                    stateHolderRef.cartState.value = (
                        ContactDetailsStateWrapper(
                            state = stateHolderRef.cartState.value.state, // preserve existing contact details
                            isForSomeoneElse = event.isToggleEnabled
                        )
                    )
                    val componentValue = if (event.isToggleEnabled) "select" else "unselect"
                    // Unlike the other tracking calls, this one passes the literal "checkout" as
                    // the screen name, not Screen.Checkout.instance.route.
                    checkoutAnalytics.tracker.track(
                        ClickTrackEvent(
                            componentName = "ordering_for_someone_else",
                            componentValue = componentValue,
                            screenName = "checkout"
                        )
                    )
                }

                is CheckoutEvent.PaymentMethodsClicked -> handlePaymentMethodsClicked.syncAdyenConfiguration()

                is CheckoutEvent.PaymentReceivedDialogDismissed -> {
                    // The payment-received dialog state resets before any routing. Example:
                    // orderId "A12" leads to suggestAddresses("A12"), while null or "" opens
                    // Route.OrderStatus().
                    stateHolderRef.priorityState.value = (PaymentReceivedDialogState())
                    val orderId = event.orderId
                    if (!orderId.isNullOrEmpty()) {
                        processOrder.suggestAddresses(orderId)
                    } else {
                        stateHolderRef.sendRouteEvent(Route.OrderStatus())
                    }
                }

                is CheckoutEvent.ValvoLixUpdated -> handleValvoLixUpdated.execute()
                is CheckoutEvent.PrivacyClicked ->
                    stateHolderRef.sendRouteEvent(Route.WebPage(regionLabels.getSubtitle()))
                is CheckoutEvent.QuantityWarningCompleted -> handleQuantityWarningCompleted.handle()
                is CheckoutEvent.RiderTipSelected -> handleRiderTipSelected.updateTotal(event.tipSelected)
                is CheckoutEvent.RightsOfWithdrawalClicked ->
                    stateHolderRef.sendRouteEvent(Route.WebPage(regionLabels.getFooter()))
                is CheckoutEvent.SubscriptionCardClicked -> handleUnsubscribed()
                is CheckoutEvent.TermsAndConditionsClicked -> {
                    // The privacy, withdrawal and terms events each open a web page from a
                    // different RegionLabels value: subtitle, footer and button label.
                    stateHolderRef.sendRouteEvent(Route.WebPage(regionLabels.getButtonLabel()))
                }

                is CheckoutEvent.VoucherApplied -> handleOnVoucherApplied.applyVoucher(event.voucherCode)
                is CheckoutEvent.VoucherRemoved -> handleOnVoucherRemoved.run()
                is CheckoutEvent.WalletAddNewCardClicked -> {
                    handleAddNewCard()
                }

                is CheckoutEvent.WalletDismissed -> {
                    // Only the wallet dialog is dismissed. No wallet state or payment component is
                    // changed.
                    stateHolderRef.sendPriceBreakdown(DialogCommand.DismissWalletDialog)
                }

                is CheckoutEvent.WalletItemSelected -> {
                    // The selected item's hash is passed unchanged to PaymentMethodHashHandler.
                    handleWalletItemSelected.handlePaymentMethodHash(event.itemHash)
                }
            }
        }
    }

    companion object {
        /**
         * Kept in this ViewModel's savedState and read by processPendingOrder.
         */
        private const val SKIP_ORDER_ID_CHECK = "SKIP_ORDER_ID_CHECK"
        /**
         * Both keys live in the state holder's SavedStateHandle, where
         * handlePaymentComponentSelected reads them under the same literal strings.
         */
        private const val ACTIVE_PAYMENT_COMPONENT_HANDLE_KEY = "active_payment_component_type"
        private const val ACTIVE_PAYMENT_METHOD_HANDLE_KEY = "active_payment_method_type"
    }
}
