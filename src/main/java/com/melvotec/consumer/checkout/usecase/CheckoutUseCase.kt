/*
 * Runs a cart's checkout: it validates the cart, refreshes payment fees for the chosen method and
 * posts the order, turning failures into a CheckoutResult.CheckoutError. Both public entry points
 * run validateCheckout, then syncPaymentFees, then submitOrder, and stop at the first error
 * returned. validateCheckout checks the cart id, then stock quantities, then prepares the cart and
 * compares its total and fees with what the user saw. Each step is reported to checkoutLogger:
 * trackPaymentFlowStep as it begins, startPaymentFlowStep when it passes, and endPaymentFlowStep
 * with a reason when it fails. The payment method written to adyenStateHelper is the state that
 * the later fee and event calls read.
 */
package com.melvotec.consumer.checkout.usecase

import api.ApiResult
import app.analytics.checkout.CheckoutMeasurementListener
import app.analytics.checkout.CheckoutErrorMapper
import app.cart.SyncSource
import app.cart.model2.AvailableQuantities
import app.cart.remote.ApiError
import app.cart.remote.BillingClient
import app.cart.remote.CartAlreadyOrdered
import app.cart.remote.CartAlreadyPaid
import app.cart.remote.MovNotReached
import app.cart.remote.ItemUnavailable
import app.cart.remote.PurchaseResult as PrepareCartResponse
import app.cart.remote.HubClosed as ShopClosed
import app.cart.remote.UnknownError
import app.cart3.CartProduct
import app.checkout.delivery.ErrorTrackingData
import app.checkout.delivery.PaymentParams
import app.checkout.payment.AdyenActionStorage
import app.checkout.payment.Output as PaymentOutput
import app.checkout.payment.PaymentRequestBuilder
import app.checkout4.CheckoutError
import app.payment.toPaymentInfo
import app.payment.toMajorUnits
import app.delivery3.AvailabilityChecker
import app.delivery3.AvailabilityCheckerImpl
import app.delivery3.DeliveryRepository
import app.hub.repository.HubClient
import app.billing.PrepareCartUseCase
import app.order.model.CheckoutError as OrderCheckoutError
import app.pdt.repository.ServiceAreaRepository
import app.checkout4.CheckoutEventTracker
import checkout.CheckoutRepositoryImpl
import checkout2.QuantitiesFetcher
import com.adyen.checkout.components.core.PaymentComponentData
import com.melvotec.consumer.checkout.PaymentFlowStep
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.card.CardComponentState
import session.id.SessionIdSource

/**
 * Holds no mutable fields of its own; feeUpdater is a different CheckoutUseCase type and receives
 * the service area, method and payment info that syncPaymentFees gathers.
 */
internal class CheckoutUseCase(
    private val adyenStateHelper: AdyenActionStorage,
    private val quantitiesFetcher: QuantitiesFetcher,
    private val paymentSubmitRepository: CheckoutRepositoryImpl,
    private val checkoutLogger: CheckoutMeasurementListener,
    private val getLocale: SessionIdSource,
    private val hubRepository: HubClient,
    private val paymentService: PaymentRequestBuilder,
    private val pdtRepository: ServiceAreaRepository,
    private val plannedOrderRepository: DeliveryRepository,
    private val remoteCartRepository: BillingClient,
    private val feeUpdater: app.cart5.CheckoutUseCase,
    private val checkoutEvents: CheckoutEventTracker,
    private val hubStatusRepository: AvailabilityCheckerImpl,
    private val cartSyncRepository: PrepareCartUseCase,
    private val cartRepository: SyncSource,
) {

    /**
     * Pays with an Adyen component state: the method and last four digits it yields drive the fee
     * sync, and its serialized data becomes the order payload.
     */
    suspend fun submitPaymentComponent(
        paymentComponentState: PaymentComponentState,
        params: PaymentParams,
        saveForFuturePayment: Boolean,
        selectedByUser: Boolean,
    ): CheckoutResult? {
        validateCheckout(params)?.let { return it }
        val (paymentMethod, lastFourDigits) = mapToMethodType(paymentComponentState)
        // Fees are synced before the order is posted, so the fee updater already has the method
        // taken from this component state when submitOrder runs.
        syncPaymentFees(paymentMethod, lastFourDigits)
        val adyenData = serializePaymentData(paymentComponentState, saveForFuturePayment, selectedByUser)
        return submitOrder(adyenData, params)
    }

    /**
     * Pays an existing cart without card data, so lastFourDigits is null and the method name comes
     * from the caller, possibly null.
     */
    suspend fun submitCartPayment(
        cartId: String,
        params: PaymentParams,
        paymentMethod: String?,
    ): CheckoutResult? {
        validateCheckout(params)?.let { return it }
        syncPaymentFees(paymentMethod, null)
        // The cart id takes the place of the serialized payment data as the payload string sent
        // with the order.
        return submitOrder(cartId, params)
    }

    suspend fun validateCheckout(params: PaymentParams): CheckoutResult.CheckoutError? {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ValidatePaymentParams)
        // An empty id fails at once, before any quantity fetch or cart preparation is made.
        if (params.cartId.isEmpty()) {
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ValidatePaymentParams, "CartId is empty")
            return CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.CartNotFound, true)
        }
        checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ValidatePaymentParams)

        // Quantities run before the cart is prepared, so an out-of-stock result stops the flow
        // without calling prepareCheckout.
        validateQuantities()?.let { return it }
        validateCart(params)?.let { return it }
        return null
    }

    private suspend fun submitOrder(
        adyenData: String,
        params: PaymentParams,
    ): CheckoutResult? {
        // Hub status is checked again right before posting; validateCheckout only checks it when
        // prepareCart reports the hub as closed.
        validateHubStatus()?.let { return it }
        val hubId = hubRepository.getSessionToken()
            ?: return CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.HubNotFound, true)
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.CheckoutCart)
        return when (
            val response =
                paymentSubmitRepository.updateItemQuantity(
                    hub = hubId,
                    locale = getLocale.getSessionId(),
                    cartId = params.cartId,
                    tipAmount = params.adyenTotalAmount.toMajorUnits(),
                    deliveryInstructions = adyenData,
                )
        ) {
            is ApiResult.Exception -> {
                // An exception with no message still yields a non-null text, "Exception", for both
                // the log and the ApiError.
                val errorMessage = response.exception.message ?: "Exception"
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.CheckoutCart, "ApiException: $errorMessage")
                CheckoutResult.CheckoutError.ApiError(errorMessage, null, null, null)
            }
            is ApiResult.Success -> {
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.CheckoutCart)
                val order = response.value
                CheckoutResult.Success(
                    orderId = order.id,
                    actionData = if (order.confirmationNeeded == true && !order.confirmationData.isNullOrEmpty()) {
                        order.confirmationData.orEmpty()
                    } else {
                        null
                    },
                )
            }
            is ApiResult.Error -> {
                val message = response.error.message
                val details = response.error.details
                // Only details of type OrderCheckoutError carry title, code and tracking data; any
                // other error keeps just its message.
                if (details is OrderCheckoutError) {
                    checkoutLogger.endPaymentFlowStep(PaymentFlowStep.CheckoutCart, "ApiError: ${details.message}")
                    CheckoutResult.CheckoutError.ApiError(details.message, details.title, details.code, details.trackingData?.let { trackingData ->
                        ErrorTrackingData(trackingData.name, trackingData.content, trackingData.value)
                    })
                } else {
                    checkoutLogger.endPaymentFlowStep(PaymentFlowStep.CheckoutCart, "ApiError: $message")
                    CheckoutResult.CheckoutError.ApiError(message, null, null, null)
                }
            }
        }
    }

    private fun mapToMethodType(paymentComponentState: PaymentComponentState): PaymentOutput = when (paymentComponentState) {
        is CardComponentState -> {
            // For card payments the brand names the method, and a missing brand becomes an empty
            // string rather than null.
            val brand = paymentComponentState.data.paymentMethod?.brand ?: ""
            PaymentOutput(brand, paymentComponentState.lastFourDigits)
        }
        else -> {
            val paymentType = paymentComponentState.data.paymentMethod?.type
            // Non-card states with a null or blank type are named "UnspecifiedAdyen", and no
            // digits are passed.
            val fallback = if (paymentType.isNullOrBlank()) "UnspecifiedAdyen" else paymentType
            PaymentOutput(fallback, null)
        }
    }

    suspend fun prepareCart(
        params: PaymentParams,
    ): CheckoutResult.CheckoutError? {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.PrepareCart)

        // The locally cached lines are turned into sku and count products, so the preparation
        // works on what this device holds.
        val products = cartRepository.readCache().map { CartProduct(it.sku, it.count) }
        when (val response = cartSyncRepository.prepareCheckout(products, true)) {
            CartAlreadyPaid -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "CartAlreadyPaid")
                return CheckoutResult.CheckoutError.OrderAlreadyExists(null)
            }
            is ApiError -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "ApiError: ${response.message}")
                return CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.PrepareCart, true)
            }
            is CartAlreadyOrdered -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "CartAlreadyOrdered: OrderId: ${response.orderId}")
                return CheckoutResult.CheckoutError.OrderAlreadyExists(response.orderId)
            }
            is ItemUnavailable -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "ItemUnavailable: ErrorCase: ${response.errorCase}")
                val cancellations =
                    response.skus.map { AvailableQuantities(it, 0L) }
                return CheckoutResult.CheckoutError.ItemsOutOfStock(cancellations)
            }
            ShopClosed -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "HubClosed")
                // The result comes from a fresh hub check; if the hub now reports itself
                // available, null is returned and the fee comparison below is skipped.
                return validateHubStatus()
            }
            is UnknownError -> {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "UnknownError: ${response.message}")
                return CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.PrepareCart, true)
            }
            // Any other response goes on to load the remote cart. Every failure branch above
            // returns, so the fee comparison only runs after MovNotReached or a successful response.
            MovNotReached, PrepareCartResponse.Success -> Unit
        }

        // A missing remote cart ends the step as CartNotFound, the same error an empty cart id
        // gives.
        val cart = remoteCartRepository.isEligible(true)
            ?: run {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "RemoteCartIsNull")
                return CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.CartNotFound, true)
            }
        // The cart shown to the user must match the remote cart in subtotal and in every fee
        val paramsFeeTiers = params.fees.map { (key, fee) -> key to fee.price }
        val cartFeeTiers = cart.fees.map { (key, fee) -> key to fee.price }
        // The total of the freshly loaded cart is checked against the total the user saw. Any
        // difference returns the remote cart, so it can be shown instead.
        if (cart.totalPrice.amount != params.totalAmount.amount || paramsFeeTiers != cartFeeTiers) {
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.PrepareCart, "FeeConflict")
            return CheckoutResult.CheckoutError.FeeConflict(cart)
        }
        checkoutLogger.startPaymentFlowStep(PaymentFlowStep.PrepareCart)
        return null
    }

    private suspend fun validateCart(params: PaymentParams): CheckoutResult.CheckoutError? {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ValidateCart)
        // prepareCart has already logged its own reason; this step adds the mapped error message
        // under ValidateCart.
        val error = prepareCart(params)
        if (error != null) {
            val failure = CheckoutErrorMapper.toErrorModel(error)
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ValidateCart, failure.formatMessage())
            return error
        }
        checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ValidateCart)
        // This is always null here, since the error case returned above.
        return error
    }

    suspend fun syncPaymentFees(method: String?, lastFourDigits: String?) {
        adyenStateHelper.setPaymentMethod(method)
        // The state is read after the method is set, so the event sent reflects the newly chosen
        // method.
        val paymentMethodState = adyenStateHelper.getPaymentMethodState()
        checkoutEvents.sendHubAvailability(paymentMethodState)
        val pdt = pdtRepository.refreshServiceArea(false)
        val plannedOrder = plannedOrderRepository.loadValvoLix()
        // With no planned order the payment info stays null and the fee update still runs.
        val paymentInfo = plannedOrder?.let { toPaymentInfo(it) }
        feeUpdater.checkout(pdt, method, paymentInfo)
    }

    suspend fun validateHubStatus(): CheckoutResult.CheckoutError? {
        val availabilityState = hubStatusRepository.checkAvailability()
        return when {
            // An available hub passes; a Closed state with no title or message still yields
            // HubClosed with empty strings.
            availabilityState.isAvailable() -> null
            availabilityState is AvailabilityChecker.AvailabilityState.Closed -> {
                val hub = availabilityState.reason
                CheckoutResult.CheckoutError.HubClosed(
                    title = hub.title ?: "",
                    message = hub.message ?: "",
                )
            }
            else -> CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.HubNotFound, true)
        }
    }

    private suspend fun validateQuantities(): CheckoutResult.CheckoutError? {
        checkoutLogger.trackPaymentFlowStep(PaymentFlowStep.ValidateQuantities)
        // An empty list of cancelled items passes; any entries are logged by sku and returned as
        // ItemsOutOfStock.
        return quantitiesFetcher.fetchQuantitiesForHub().map { cancelledItems ->
            if (cancelledItems.isEmpty()) {
                checkoutLogger.startPaymentFlowStep(PaymentFlowStep.ValidateQuantities)
                null
            } else {
                checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ValidateQuantities, "ItemsOutOfStock: ${cancelledItems.joinToString { it.productSKU }}")
                CheckoutResult.CheckoutError.ItemsOutOfStock(cancelledItems)
            }
        }.getOrElse { error ->
            checkoutLogger.endPaymentFlowStep(PaymentFlowStep.ValidateQuantities, error.message)
            // A failed fetch is the only UnexpectedError in this class built with false as its
            // second argument.
            CheckoutResult.CheckoutError.UnexpectedError(CheckoutError.QuantityCheckFailed, false)
        }
    }

    suspend fun serializePaymentData(
        paymentComponentState: PaymentComponentState,
        saveForFuturePayment: Boolean,
        selectedByUser: Boolean,
    ): String {
        // The component data is serialized with Adyen's serializer, then paymentService adds the
        // store-payment flags before it is turned into the string sent with the order.
        val paymentRequest = PaymentComponentData.SERIALIZER.serialize(paymentComponentState.data)
        return paymentService.addStorePaymentFlag(paymentRequest, saveForFuturePayment, selectedByUser).toString()
    }
}
