/*
 * Turns the checkout payment button's current state into the matching payment flow: express
 * checkout, card checkout, a Google Pay, iDEAL, pay-by-bank or instant-payment sheet, or a
 * configuration sync. Every entry point first clears the Adyen action storage and then, except for
 * the empty state, asks the delivery readiness state whether checkout may go on. Stored methods
 * are looked up by hash in the view model's wallet. Adyen-backed flows resolve payment parameters
 * afresh on each call before they send a sheet event. Any failure ends in showAlert, which updates
 * the alert listener and tracks a popup event.
 */
package checkout.flow

import app.analytics.Screen
import app.analytics.events.SectionViewedTrackEvent
import app.checkout.delivery.CheckoutFailure
import app.checkout.delivery.DeliveryViewModel
import app.checkout.delivery.PaymentAction
import app.checkout.payment.AdyenActionStorage
import app.checkout.payment.PermissionRequester
import app.checkout4.CheckoutError
import app.checkout4.CheckoutEventTracker
import app.compose.content.ConsumableEvent
import app.delivery4.ButtonState
import app.payment.findPaymentMethod
import com.melvotec.consumer.checkout.usecase.DeliveryOptionsState
import com.melvotec.consumer.checkout.usecase.PaymentMethodMappers
import com.melvotec.consumer.checkout.usecase.PaymentParamsResolver
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.paybybank.PayByBankComponentState
import instant.InstantPaymentRules

internal class PaymentActionHandler(
    private val adyenGooglePayCheckoutHelper: PermissionRequester<GooglePayComponentState>,
    private val adyenIdealCheckoutHelper: PermissionRequester<IdealComponentState>,
    private val adyenInstantCheckoutHelper: PermissionRequester<InstantComponentState>,
    private val adyenPayByBankCheckoutHelper: PermissionRequester<PayByBankComponentState>,
    private val adyenStateHelper: AdyenActionStorage,
    private val getAdyenConfiguration: PaymentParamsResolver,
    private val handleCardCheckout: CardCheckoutInitializer,
    private val handleExpressCheckout: CheckoutActionHandler,
    private val handlePaymentMethodsClicked: AdyenSyncAction,
    private val validateCheckoutReadiness: DeliveryOptionsState,
    private val stateHolder: DeliveryViewModel,
    private val events: CheckoutEventTracker,
    private val updateCheckoutAlertState: StateListener,
) : PaymentComponentsHandler {
    /**
     * Storage is cleared before the readiness check, so it is emptied even when a press is then
     * rejected as not ready.
     */
    override suspend fun handlePaymentComponents(state: ButtonState) {
        adyenStateHelper.clear()
        // The empty state skips the readiness check.
        if (state !is ButtonState.Empty && !isCheckoutReady()) {
            // isCheckoutReady has already reset the swipe button and, where needed, raised an
            // alert, so returning here is enough.
            return
        }
        when (state) {
            is ButtonState.Default -> {
                // A Default state with a hash pays with that stored method; without a hash it only
                // syncs the Adyen configuration.
                state.paymentMethodHash?.let { hash ->
                    handleStoredPaymentMethod(paymentMethodHash = hash)
                } ?: handlePaymentMethodsClicked.syncAdyenConfiguration()
            }
            is ButtonState.Empty -> handlePaymentMethodsClicked.syncAdyenConfiguration()
            is ButtonState.GooglePay -> handleGooglePayCheckout()
            is ButtonState.Klarna -> {
                // With a hash, three sources are tried in order: a tokenized wallet entry, then
                // the saved express method if it is Klarna, then the generic stored-method path.
                // Without a hash, only the Klarna express method is tried, and a blocking
                // "klarna_paynow" not-found alert follows if it is missing.
                val hash = state.paymentMethodHash
                when {
                    hash != null -> {
                        // A tokenized match must map to a Klarna option; if the mapper returns
                        // null, requireNotNull throws instead of falling through to the express
                        // method.
                        stateHolder.paymentMethods?.wallet?.findTokenizedPaymentMethod(
                            instanceId = hash,
                        )?.let { method ->
                            requireNotNull(PaymentMethodMappers.toKlarnaOption(method))
                                .let { klarna -> handleExpressCheckout.handle(data = klarna) }
                        } ?: (stateHolder.paymentMethods?.expressPaymentMethod as? SavedPaymentMethod.Klarna)?.let { klarna ->
                            handleExpressCheckout.handle(data = klarna)
                        } ?: handleStoredPaymentMethod(paymentMethodHash = hash)
                    }
                    else -> {
                        (stateHolder.paymentMethods?.expressPaymentMethod as? SavedPaymentMethod.Klarna)
                            ?.let { klarna ->
                                handleExpressCheckout.handle(data = klarna)
                            } ?: showAlert(
                            origin = CheckoutError.PaymentMethodNotFound(
                                type = "klarna_paynow",
                            ),
                            isBlocking = true,
                        )
                    }
                }
            }
            is ButtonState.MasterCard -> {
                // The promotion view is tracked before the card sheet opens, so the event is sent
                // even if card checkout then fails.
                events.tracker.track(
                    event = SectionViewedTrackEvent(
                        componentName = "custom_payment_ui",
                        componentVariant = "mastercard_promotion",
                        screenName = Screen.Checkout.instance.route,
                    ),
                )
                // Opens the expanded card sheet, while clearPaymentComponents opens the collapsed
                // one.
                handleCardCheckout.initializeCardCheckout(isExpandedSheet = true)
            }
            is ButtonState.Swipe -> {
                when {
                    // Unlike Klarna, the fallback here accepts an express method of any type and
                    // never reaches handleStoredPaymentMethod. If neither lookup yields a method,
                    // a blocking InvalidExpressPaymentMethod alert is shown.
                    state.paymentMethodHash != null -> {
                        (
                            stateHolder.paymentMethods?.wallet?.findTokenizedPaymentMethod(
                                instanceId = state.paymentMethodHash,
                            )
                            )?.let(PaymentMethodMappers::toPaymentOption)?.let { option ->
                            handleExpressCheckout.handle(data = option)
                        } ?: (stateHolder.paymentMethods?.expressPaymentMethod)?.let { method ->
                            handleExpressCheckout.handle(data = method)
                        } ?: showAlert(
                            origin = CheckoutError.InvalidExpressPaymentMethod,
                            isBlocking = true,
                        )
                    }
                    else -> {
                        // The same fallback applies with no hash: the express method is used, or a
                        // blocking alert is shown.
                        stateHolder.paymentMethods?.expressPaymentMethod?.let { method ->
                            handleExpressCheckout.handle(data = method)
                        } ?: showAlert(
                            origin = CheckoutError.InvalidExpressPaymentMethod,
                            isBlocking = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the storage and reopens the collapsed card sheet, but only when checkout is ready.
     */
    override suspend fun clearPaymentComponents() {
        adyenStateHelper.clear()
        if (isCheckoutReady()) {
            handleCardCheckout.initializeCardCheckout(
                isExpandedSheet = false,
            )
        }
    }

    private suspend fun handleGooglePayCheckout() {
        // Parameters are resolved on every call; on Error the resolver's own origin is reported as
        // a blocking alert and the method returns.
        val result = when (val resolution = getAdyenConfiguration.resolvePaymentParams()) {
            is PaymentParamsResolver.ResolutionResult.Error -> {
                showAlert(origin = resolution.origin, isBlocking = true)
                return
            }
            is PaymentParamsResolver.ResolutionResult.Success -> resolution
        }
        // Google Pay gets no actionFlow, unlike the iDEAL, pay-by-bank and instant sheets, which
        // also pass the helper's actions.
        result.apiResponse.findPaymentMethod("paywithgoogle")?.let { method ->
            PaymentAction.ShowGooglePay(
                paymentMethod = method,
                configuration = result.googlePayConfiguration,
                callback = adyenGooglePayCheckoutHelper,
            ).let(stateHolder::sendSheetEvent)
        } ?: showAlert(
            origin = CheckoutError.PaymentMethodNotFound(
                type = "paywithgoogle",
            ),
            isBlocking = true,
        )
    }

    private suspend fun handleIdealCheckout() {
        // Same resolve-then-find pattern as Google Pay, keyed on "ideal".
        val result = when (val resolution = getAdyenConfiguration.resolvePaymentParams()) {
            is PaymentParamsResolver.ResolutionResult.Error -> {
                showAlert(origin = resolution.origin, isBlocking = true)
                return
            }
            is PaymentParamsResolver.ResolutionResult.Success -> resolution
        }
        result.apiResponse.findPaymentMethod("ideal")?.let { method ->
            PaymentAction.ShowIdeal(
                paymentMethod = method,
                configuration = result.idealConfiguration,
                callback = adyenIdealCheckoutHelper,
                actionFlow = adyenIdealCheckoutHelper.actions,
            ).let(stateHolder::sendSheetEvent)
        } ?: showAlert(
            origin = CheckoutError.PaymentMethodNotFound(
                type = "ideal",
            ),
            isBlocking = true,
        )
    }

    /**
     * Serves any method type that has no dedicated handler. For example, "paypal" that is present
     * and supported opens the instant-payment sheet. If it is present but unsupported, an
     * UnsupportedPaymentMethod alert is shown. If it is absent from the API response, a
     * PaymentMethodNotFound alert is shown. All three alerts are blocking.
     */
    private suspend fun handlePaymentMethod(paymentMethod: String) {
        val result = when (val resolution = getAdyenConfiguration.resolvePaymentParams()) {
            is PaymentParamsResolver.ResolutionResult.Error -> {
                showAlert(origin = resolution.origin, isBlocking = true)
                return
            }
            is PaymentParamsResolver.ResolutionResult.Success -> resolution
        }
        result.apiResponse.findPaymentMethod(paymentMethod)?.let { method ->
            when {
                // Support is decided by InstantPaymentRules on the method found in the response,
                // not on the type string alone.
                InstantPaymentRules.supported.isSupported(method = method) -> PaymentAction.ShowInstantPayment(
                    paymentMethod = method,
                    configuration = result.instantPaymentConfiguration,
                    callback = adyenInstantCheckoutHelper,
                    actionFlow = adyenInstantCheckoutHelper.actions,
                ).let(stateHolder::sendSheetEvent)
                else -> showAlert(
                    origin = CheckoutError.UnsupportedPaymentMethod(
                        type = paymentMethod,
                    ),
                    isBlocking = true,
                )
            }
        } ?: showAlert(
            origin = CheckoutError.PaymentMethodNotFound(
                type = paymentMethod,
            ),
            isBlocking = true,
        )
    }

    /**
     * Same resolve-then-find pattern, keyed on "paybybank" and wired to the pay-by-bank helper.
     */
    private suspend fun handlePayByBankCheckout() {
        val result = when (val resolution = getAdyenConfiguration.resolvePaymentParams()) {
            is PaymentParamsResolver.ResolutionResult.Error -> {
                showAlert(origin = resolution.origin, isBlocking = true)
                return
            }
            is PaymentParamsResolver.ResolutionResult.Success -> resolution
        }
        result.apiResponse.findPaymentMethod("paybybank")?.let { method ->
            PaymentAction.ShowPayByBank(
                paymentMethod = method,
                configuration = result.payByBankConfiguration,
                callback = adyenPayByBankCheckoutHelper,
                actionFlow = adyenPayByBankCheckoutHelper.actions,
            ).let(stateHolder::sendSheetEvent)
        } ?: showAlert(
            origin = CheckoutError.PaymentMethodNotFound(
                type = "paybybank",
            ),
            isBlocking = true,
        )
    }

    /**
     * Only the Closed result counts as ready. The two error results reset the swipe button
     * silently. Unavailable also shows a non-blocking HubNotFound alert.
     */
    private suspend fun isCheckoutReady(): Boolean = when (validateCheckoutReadiness.load()) {
        is DeliveryOptionsState.DeliveryOptionsFailure.Closed -> true
        is DeliveryOptionsState.DeliveryOptionsFailure.DeliveryOptionError -> false.also {
            resetSwipeButton()
        }
        is DeliveryOptionsState.DeliveryOptionsFailure.HubClosureError -> false.also {
            resetSwipeButton()
        }
        is DeliveryOptionsState.DeliveryOptionsFailure.Unavailable -> false.also {
            resetSwipeButton()
            showAlert(
                origin = CheckoutError.HubNotFound,
                isBlocking = false,
            )
        }
    }

    /**
     * Acts only when the current payment state is Swipe, replacing it with a copy that carries a
     * fresh reset event; other states are left untouched.
     */
    private fun resetSwipeButton() {
        (stateHolder.paymentState.value as? ButtonState.Swipe)?.copy(
            shouldResetSwipe = ConsumableEvent(value = true),
        )?.let { swipe ->
            stateHolder.paymentState.value = swipe
        }
    }

    /**
     * isBlocking picks CriticalError over GeneralError. The prime logo is always switched off and
     * the popup is always tracked with the given origin.
     */
    private fun showAlert(origin: CheckoutError, isBlocking: Boolean) {
        stateHolder.setPrimeLogo(newState = false)
        (if (isBlocking) CheckoutFailure.CriticalError else CheckoutFailure.GeneralError).let(updateCheckoutAlertState::onStateChanged)
        events.trackPopup(error = origin)
    }

    // Tokenized wallet entries go through express checkout, others open the Adyen flow for their type.
    private suspend fun handleStoredPaymentMethod(paymentMethodHash: Int) {
        // Tokenized entries are checked first; a hash that matches one never reaches the
        // type-based dispatch below.
        val tokenizedMethod = stateHolder.paymentMethods?.wallet?.findTokenizedPaymentMethod(
            instanceId = paymentMethodHash,
        )
        if (tokenizedMethod != null) {
            // A tokenized entry that cannot be mapped gets a non-blocking alert, whereas the Swipe
            // and Klarna paths use blocking ones.
            PaymentMethodMappers.toPaymentOption(tokenizedMethod)?.let { option ->
                handleExpressCheckout.handle(data = option)
            } ?: showAlert(
                origin = CheckoutError.InvalidExpressPaymentMethod,
                isBlocking = false,
            )
            // This return keeps a tokenized entry from also being looked up as an untokenized
            // wallet method.
            return
        }
        // A hash found in neither lookup ends here with no alert and no event.
        val type = stateHolder.paymentMethods?.wallet?.findPaymentMethod(
            instanceId = paymentMethodHash,
        )?.type ?: return
        // "paypal" and "directEbanking" take the same path as the else branch. Only pay-by-bank,
        // iDEAL and Google Pay have dedicated handlers.
        when (type) {
            "paypal" -> handlePaymentMethod(paymentMethod = type)

            "directEbanking" -> handlePaymentMethod(paymentMethod = type)

            "paybybank" -> handlePayByBankCheckout()

            "ideal" -> handleIdealCheckout()

            "paywithgoogle" -> handleGooglePayCheckout()

            else -> handlePaymentMethod(paymentMethod = type)
        }
    }
}
