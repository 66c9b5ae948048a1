/*
 * Drives the checkout screen by turning each CheckoutAction into screen state, one-shot effects or
 * navigation through the MviViewModel base. The remote cart and delivery address live in the
 * SavedStateHandle. Most actions launch refreshCart, which reloads the cart by its saved id and
 * republishes the price summary, so a cart must be saved (as CartUpdated does) before any refresh
 * runs. When the payment drop-in finishes, the outcome read from adyenStateHelper leads to an
 * error effect, a follow-up effect, or order completion, which resets the session, clears the cart
 * and navigates to the confirmation screen once.
 */
package com.melvotec.consumer.checkout

import address.Address
import address.AddressRepository
import addressform.AddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cart.CartRepository
import cartapi.CartSyncRepository
import cartapi.CheckoutRepository
import cartapi.PaymentRepository
import cartapi.PricingRepository
import cartsummary.CartSummary
import checkout.CheckoutAction
import checkout.CheckoutEffect
import checkout.CheckoutState
import checkout.CheckoutTracker
import checkoutui.ContactDetails
import checkoutui.PaymentUiState
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.pickery.app.R
import config.CheckoutConfig
import consent.ConsentRepository
import dropin.AdyenStateHelper
import dropin.DropInResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locale.GetLocale
import logging.logException
import logging.logMessage
import model.ApiResult
import model.CheckoutSummary
import model.RemoteCart
import mvi.Destination
import mvi.Event
import mvi.MviViewModel
import order.PaymentInfo
import payment.OrderHistory
import payment.OrderRepository
import payment.PaymentStateStore
import payment.TipRepository
import payment.VoucherRepository
import pdt.PdtRepository
import placeorder.PlaceOrderState
import app.format.StringResources as StringProvider
import session.SessionManager
import tracking.Screen
import api.UserRepository
import userinfo.UserInfo
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

public class CheckoutViewModel(
    private val savedState: SavedStateHandle,
    private val addressRepository: AddressRepository,
    private val cartRepository: CartRepository,
    private val paymentStateStore: PaymentStateStore,
    private val adyenStateHelper: AdyenStateHelper,
    private val checkoutRepository: CheckoutRepository,
    private val cartSyncRepository: CartSyncRepository,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val pricingRepository: PricingRepository,
    private val stringProvider: StringProvider,
    private val getLocale: GetLocale,
    private val analytics: CheckoutTracker,
    private val sessionManager: SessionManager,
    private val orderHistory: OrderHistory,
    private val voucherRepository: VoucherRepository,
    private val checkoutConfig: CheckoutConfig,
    private val tipRepository: TipRepository,
    private val pdtRepository: PdtRepository,
    private val consentRepository: ConsentRepository,
) : MviViewModel<CheckoutState, CheckoutAction, CheckoutEffect>() {

    public var clientKey: String? = null

    public var activeJob: Job? = null

    /**
     * Read from the saved state on each access, so it always reflects the last saveRemoteCart call
     * and is null until one has happened.
     */
    public val remoteCart: RemoteCart?
        get() = savedState[KEY_REMOTE_CART]

    public val cartSummary: CartSummary
        get() = cartSummaryState.value

    /**
     * Starts as an empty summary with a zero amount and an empty string, and is only read through
     * cartSummary in this class.
     */
    private val cartSummaryState: MutableState<CartSummary> =
        mutableStateOf(CartSummary(emptyList(), "", BigDecimal.ZERO, true))

    private val isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    private val checkoutSummaryState: MutableState<CheckoutSummary> = mutableStateOf(CheckoutSummary.EMPTY)

    /**
     * Exposes the same state object as checkoutSummaryState as a read-only State, so writes from
     * refreshCart and applySummary reach observers directly.
     */
    internal val checkoutSummaryFlow: State<CheckoutSummary> = checkoutSummaryState


    public val deliveryAddress: Address?
        get() = savedState[KEY_DELIVERY_ADDRESS]

    private val addressState: MutableState<AddressUiState> = mutableStateOf(AddressUiState())

    public val addressFlow: State<AddressUiState> = addressState

    public val paymentState: MutableState<PaymentUiState> = mutableStateOf(PaymentUiState.Idle)

    public val processOrder: MutableState<PlaceOrderState> = mutableStateOf(PlaceOrderState(false))

    private val orderState: MutableState<ContactDetails> = mutableStateOf(ContactDetails.EMPTY)

    /**
     * Guards processOrder so that order completion runs at most once. Nothing in this class sets
     * it back to false.
     */
    private val isProcessingOrder = AtomicBoolean(false)

    /**
     * Holds free text that saveDeliveryAddress copies into the address's instructions before
     * saving it.
     */
    internal val deliveryActions: MutableState<String> = mutableStateOf("")

    /**
     * Placeholder user with empty strings and a (0.0, 0.0) pair until something replaces the
     * value.
     */
    private val userInfoState: MutableState<UserInfo> = mutableStateOf(
        UserInfo(
            "",
            "",
            Pair(0.0, 0.0),
            null,
        ),
    )

    public val userInfo: UserInfo get() = userInfoState.value

    public val isPaymentReady: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Keys for the values kept in the SavedStateHandle.
     */
    private companion object {
        private const val KEY_DELIVERY_ADDRESS = "KEY_DELIVERY_ADDRESS"
        private const val KEY_PAYMENT_METHOD_TYPE = "KEY_PAYMENT_METHOD_TYPE"
        private const val KEY_REMOTE_CART = "KEY_REMOTE_CART"
    }

    override fun handleAction(action: CheckoutAction) {
        when (action) {
            is CheckoutAction.CartUpdated -> {
                val cart = action.cart
                // The cart must be saved before refreshCart is launched, because refreshCart takes
                // the cart id from the saved state and throws if it is missing.
                saveRemoteCart(cart)

                // Copies the contact fields from the cart into the user repository and into
                // orderState, whose first argument is false here.
                userRepository.setFirstName(cart.firstName)
                userRepository.setLastName(cart.lastName)
                userRepository.setEmail(cart.email)
                userRepository.setPhoneNumber(cart.phoneNumber)

                viewModelScope.launch { refreshCart() }
                orderState.value = ContactDetails(
                    false,
                    cart.firstName,
                    cart.lastName,
                    cart.email,
                    cart.phoneNumber,
                )

                analytics.trackScreen(Screen.Checkout)
            }

            is CheckoutAction.RefreshCart -> {
                viewModelScope.launch { refreshCart() }
            }

            is CheckoutAction.DropInFinished -> {
                val result = action.result
                // Clears the loading state before the outcome is handled, whichever branch is
                // taken below.
                viewState.value = CheckoutState.Loading(false)

                // The branch is chosen from adyenStateHelper's stored result, not from
                // action.result. action.result is only consulted in the else branch. Each error
                // branch sends a different numeric code to trackPaymentError.
                when (val dropInResult = adyenStateHelper.getResult()) {
                    is DropInResult.Refused -> {
                        emitResult(CheckoutEffect.PaymentRefused)
                        analytics.trackPaymentError(adyenStateHelper.getPaymentMethodType(), 4, dropInResult.message)
                    }

                    is DropInResult.Cancelled -> {
                        emitResult(CheckoutEffect.PaymentRefused)
                        analytics.trackPaymentError(adyenStateHelper.getPaymentMethodType(), 5, dropInResult.message)
                    }

                    is DropInResult.CartError -> {
                        val error = dropInResult.error
                        // The order id is only taken when the error data is a String. Any other
                        // type gives null, which sends this case to the generic PaymentError
                        // branch.
                        val orderId = error?.data as? String
                        // The cart was already turned into an order, so continue with that order.
                        if (error?.code == "order_already_exists" && !orderId.isNullOrEmpty()) {
                            logMessage("handleAdyenDropInResult: cartId: ${remoteCart?.id} order id: $orderId")
                            logException(Exception("handleAdyenDropInResult: Unexpected completed order on PUT cart"))
                            // Because processOrder is guarded by isProcessingOrder, this cannot
                            // complete the order twice if another path already did.
                            startOrderCompletion(orderId)
                        } else {
                            emitResult(CheckoutEffect.PaymentError)
                            analytics.trackPaymentError(
                                adyenStateHelper.getPaymentMethodType(),
                                3,
                                dropInResult.error?.message,
                            )
                        }
                    }

                    is DropInResult.Failed -> {
                        emitResult(CheckoutEffect.PaymentError)
                        analytics.trackPaymentError(adyenStateHelper.getPaymentMethodType(), 2, dropInResult.message)
                    }

                    is DropInResult.Pending -> emitResult(CheckoutEffect.ShowDetails(dropInResult.data))

                    is DropInResult.Unknown -> {
                        emitResult(CheckoutEffect.PaymentError)
                        analytics.trackPaymentError(adyenStateHelper.getPaymentMethodType(), 6, null)
                    }

                    is DropInResult.Action -> emitResult(CheckoutEffect.ShowAction(dropInResult.data))

                    else -> {
                        // With no recognised outcome, a blank result only reloads the cart. Any
                        // other text is treated as an order id and completes the order.
                        if (result.isBlank()) {
                            viewModelScope.launch { refreshCart() }
                        } else {
                            processOrder(result)
                        }
                    }
                }
                // Runs after every branch, including the else branch, once the outcome has been
                // read.
                adyenStateHelper.clear()
            }

            CheckoutAction.PlaceOrder -> {
                // Only the delivery address is saved here. The value returned by updateAddress is
                // discarded.
                viewModelScope.launch { saveDeliveryAddress() }
            }

            CheckoutAction.Retry -> {
                // Shows loading with true before the reload. refreshCart then resets it to
                // Loading(false) whether the fetch succeeds or fails.
                viewState.value = CheckoutState.Loading(true)
                viewModelScope.launch { refreshCart() }
            }

            CheckoutAction.BackClicked -> navigate(Destination.Back)

            CheckoutAction.PrivacyPolicyClicked ->
                navigate(Destination.WebPage(stringProvider.getString(R.string.url_privacy)))

            CheckoutAction.RightOfWithdrawalClicked ->
                navigate(Destination.WebPage(stringProvider.getString(R.string.url_row)))

            CheckoutAction.TermsClicked ->
                navigate(Destination.WebPage(stringProvider.getString(R.string.url_terms)))

            CheckoutAction.CloseClicked -> navigate(Destination.Back)

            CheckoutAction.ScreenResumed -> {
                viewModelScope.launch { refreshCart() }
            }
        }
    }
    public fun saveRemoteCart(cart: RemoteCart?) {
        savedState[KEY_REMOTE_CART] = cart
    }

    /**
     * Fetches the saved cart again by id. requireNotNull throws IllegalArgumentException when no
     * cart or id has been saved.
     */
    private suspend fun refreshCart() {
        val cartId = requireNotNull(remoteCart?.id) {
            "RemoteCart id shouldn't be null: $remoteCart"
        }
        val cartResult = cartSyncRepository.getCart(cartId)

        viewState.value = CheckoutState.Loading(false)

        when (cartResult) {
            is ApiResult.Success -> {
                val cart = cartResult.value
                // The fetched cart is saved before the empty check, so the saved state holds it
                // even when the screen navigates back.
                saveRemoteCart(cart)
                // An empty cart closes checkout. Otherwise the summary is rebuilt from the cart's
                // price fields.
                if (cart.items.isEmpty()) navigate(Destination.Back)
                else checkoutSummaryState.value = toSummaryState(cart)
            }

            is ApiResult.Failure -> emitResult(CheckoutEffect.CartError)
        }
    }

    /**
     * Maps the cart's price fields, voucher and fees one-to-one into a CheckoutSummary.
     */
    private fun toSummaryState(cart: RemoteCart) = CheckoutSummary(
        cart.subTotal,
        cart.deliveryFee,
        cart.discount,
        cart.totalPrice,
        cart.voucher,
        cart.fees,
    )

    /**
     * Keeps the displayed summary and the saved cart in step. If no cart is saved, the safe-call
     * copy yields null and null is stored again.
     */
    public fun applySummary(summary: CheckoutSummary) {
        checkoutSummaryState.value = summary
        saveRemoteCart(
            remoteCart?.copy(
                subTotal = summary.subTotal,
                deliveryFee = summary.deliveryFee,
                discount = summary.discount,
                totalPrice = summary.totalPrice,
                voucher = summary.voucher,
                fees = summary.fees,
            ),
        )
    }

    private suspend fun saveDeliveryAddress(): Any? {
        val address = requireNotNull(deliveryAddress) { "deliveryAddress shouldn't be null" }

        val updatedAddress =
            address.copy(
                instructions = deliveryActions.value,
            )

        // Passes the locale from a GetLocale.Success, and an empty string for any other result, as
        // the second argument of updateAddress.
        val zipCode = when (val region = getLocale()) {
            is GetLocale.Success -> region.locale
            else -> ""
        }

        return addressRepository.updateAddress(updatedAddress, zipCode)
    }

    /**
     * Requires both a saved cart and a delivery address, and throws if either is null. It sends
     * the cart's total amount, currency and id with the address to getPaymentConfiguration. On
     * success the result starts the drop-in through StartDropIn; on failure it emits PaymentError.
     */
    private suspend fun loadPaymentMethods(
        clientKey: String,
        paymentMethodsConfig: PaymentMethodsApiResponse,
    ) {
        val cart = requireNotNull(remoteCart) { "RemoteCart shouldn't be null" }
        val amount = cart.totalPrice.amount
        val currency = cart.totalPrice.currency
        val cartId = cart.id

        val address = requireNotNull(deliveryAddress) { "deliveryAddress shouldn't be null" }

        val cartResult = paymentStateStore.getPaymentConfiguration(
            clientKey,
            paymentMethodsConfig,
            amount,
            currency,
            cartId,
            address,
        )

        when (cartResult) {
            is ApiResult.Success -> {
                val payment = cartResult.value
                viewState.value = CheckoutState.StartDropIn(
                    payment.paymentMethods,
                    payment.amount,
                    payment.cardConfiguration,
                    payment.googlePayConfiguration,
                )
            }

            is ApiResult.Failure -> emitResult(CheckoutEffect.PaymentError)
        }
    }

    private fun buildCardConfiguration(clientKey: String): r6.g_2 =
        r6.g_2.b_2(
            Locale.getDefault(),
            k7.e_2.b,
            clientKey,
        ).apply {
            this.e = true
            this.i = true
            this.f = true
        }.a() as r6.g_2

    /**
     * Wraps the effect in an Event and assigns it, replacing whatever effect value was there
     * before.
     */
    private fun emitResult(result: CheckoutEffect) {
        viewEffects.value = Event(result)
    }

    /**
     * Calls processOrder from inside a coroutine. processOrder then launches its own coroutine.
     */
    private fun startOrderCompletion(orderId: String) {
        viewModelScope.launch {
            processOrder(orderId)
        }
    }

    /**
     * Completes an order and navigates to the confirmation screen. compareAndSet lets only the
     * first caller through, so later calls with any order id do nothing.
     */
    public fun processOrder(orderId: String) {
        // Only the first result may complete the order.
        if (isProcessingOrder.compareAndSet(false, true)) {
            viewModelScope.launch {
                val paymentMethodType = adyenStateHelper.getPaymentMethodType()
                // The payment method type is stored in the SavedStateHandle and then read back.
                // orEmpty turns a missing type into an empty string for PaymentInfo.
                savedState[KEY_PAYMENT_METHOD_TYPE] = paymentMethodType
                // The session is reset and the cart cleared before navigating, so both are done by
                // the time the confirmation destination is emitted. The cart's payment is still
                // read from remoteCart, which clearCart does not touch in this class.
                sessionManager.reset()
                cartRepository.clearCart()
                val paymentMethodType2 = savedState.get<String>(KEY_PAYMENT_METHOD_TYPE).orEmpty()
                navigate(
                    Destination.OrderConfirmation(
                        orderId,
                        PaymentInfo(
                            paymentMethodType2,
                            remoteCart?.payment,
                        ),
                        Screen.Checkout.screenName,
                    ),
                )
            }
        }
    }
}
