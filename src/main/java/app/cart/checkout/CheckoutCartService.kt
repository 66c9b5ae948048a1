/*
 * Runs the cart-to-checkout sequence against remote cart, hub, stock and delivery services, and
 * reports the start, completion or failure of each stage to the tracker under a
 * CartToCheckoutFlowStep. loadCheckoutState drives the main path in a fixed order: prepareCart,
 * then checkDeliveryOptions, then delivery planning and a remote cart fetch, ending in
 * createNewCart, applyVoucher or a success. Inside that chain a null result means "go on to the
 * next stage", and any non-null CartResult stops it. createCartForItems works separately: it makes
 * sure a remote cart exists, then compares that cart's hub with the selected hub and refills the
 * cart when they differ.
 */
package app.cart.checkout

import app.billing.OrderPlanner
import app.billing.PrepareCartUseCase
import app.cart.analytics.CartCheckoutTracker
import app.cart.remote.ApiError
import app.cart.remote.BillingClient
import app.cart.remote.CartAlreadyOrdered
import app.cart.remote.CartAlreadyPaid
import app.cart.remote.CartLookupResult
import app.cart.remote.CheckoutResult
import app.cart.remote.HubClosed
import app.cart.remote.ItemUnavailable
import app.cart.remote.MovNotReached
import app.cart.remote.PurchaseResult
import app.cart.remote.UnknownError
import app.cart3.CartProduct
import app.cart3.RemoteCart
import app.delivery3.AvailabilityCheckerImpl
import app.delivery3.DeliveryRepository
import app.hub.repository.HubClient
import checkout2.QuantitiesFetcher
import com.melvotec.consumer.feature.cart.observability.CartToCheckoutFlowStep
import java.net.SocketTimeoutException
import kotlinx.coroutines.coroutineScope

/**
 * Holds only injected collaborators and no mutable state of its own, so each call's result depends
 * only on what those collaborators return at that moment.
 */
class CheckoutCartService(
    private val remoteCartRepository: BillingClient,
    private val hubRepository: HubClient,
    private val orderPlanner: OrderPlanner,
    private val prepareCartRepository: PrepareCartUseCase,
    private val stockRepository: QuantitiesFetcher,
    private val availabilityChecker: AvailabilityCheckerImpl,
    private val cartLogger: CartCheckoutTracker,
    private val plannedOrderRepository: DeliveryRepository
) {

    /**
     * Returns null only when the stock fetch succeeds with a null or empty list. A non-empty list
     * becomes ItemOutOfStock carrying that same list. A failed fetch becomes QuantityCheckFailure.
     */
    suspend fun checkQuantities(): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.CheckQuantities)
        return stockRepository.fetchQuantitiesForHub()
            .fold(onSuccess = {
                if (!it.isNullOrEmpty()) {
                    // An out-of-stock answer is still logged as a completed step, because the
                    // check itself ran; only a failed fetch is logged as failed.
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.CheckQuantities)
                    CartResult.CartFailure.ItemOutOfStock(it)
                } else {
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.CheckQuantities)
                    null
                }
            }, onFailure = {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.CheckQuantities, it?.message)
                when (it) {
                    is SocketTimeoutException -> {
                        // A socket timeout is reported with the fixed text "timeout" instead of
                        // the exception message, so callers can tell it apart from other errors.
                        CartResult.CartFailure.QuantityCheckFailure("timeout")
                    }

                    else -> {
                        // Any other exception passes its message through, and that message may be
                        // null.
                        CartResult.CartFailure.QuantityCheckFailure(it.message)
                    }
                }
            })
    }

    /**
     * The elvis chain runs each stage only when the one before it returned null. For example,
     * prepareCart returning null and checkDeliveryOptions returning null leads into the run block.
     * A MovNotReached result from prepareCart ends the chain right away.
     */
    suspend fun loadCheckoutState(localCart: List<CartProduct>, orderId: String): CartResult? {
        return prepareCart(localCart)?.let { result ->
            when {
                // For MovNotReached the order is fetched again with verifyOrder, and the same
                // MovNotReached failure is returned no matter what that fetch gives back.
                result is CartResult.CartFailure.MovNotReached -> {
                    cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.GetCartMovNotReached)
                    remoteCartRepository.verifyOrder(orderId, true)
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCartMovNotReached)
                    result
                }

                // For HubClosed an availability check runs with true, and HubClosed is returned
                // whatever that check reports.
                result is CartResult.CartFailure.HubClosed -> {
                    cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.GetOrderingAvailability)
                    availabilityChecker.checkAvailability(true)
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetOrderingAvailability)
                    result
                }

                else -> {
                    // Every other prepare failure is passed to the caller unchanged.
                    result
                }
            }
        } ?: checkDeliveryOptions()?.let {
            // Passes a delivery-schedule failure through as the result, which stops the chain.
            it
        } ?: run {
            cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.UpdateDeliveryInfo)
            // A lookup error from delivery planning does not end the flow; it falls back to
            // building a fresh remote cart from the local items.
            when (val deliveryInfoResult = orderPlanner.plan()) {
                is CartLookupResult.LookupError -> {
                    cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.UpdateDeliveryInfo, deliveryInfoResult.message)
                    createNewCart(localCart)
                }

                else -> {
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.UpdateDeliveryInfo)
                    cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.GetCart)
                    // The order is fetched only after planning succeeds; if that fetch fails, a
                    // new cart is built from the local items.
                    when (val remoteCartResult = remoteCartRepository.verifyOrder(orderId, true)) {
                        is CheckoutResult.Failure -> {
                            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.GetCart, remoteCartResult.message)
                            createNewCart(localCart)
                        }

                        is CheckoutResult.Success -> {
                            cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCart)
                            // A remote cart that belongs to another hub is not used; it is
                            // replaced by a new cart built from the local items.
                            if (!isCurrentHub(remoteCartResult.cart)) {
                                createNewCart(localCart)
                            } else {
                                val voucherCode = remoteCartResult.cart.voucherCode
                                // A cart with no voucher is returned as success. A cart that has a
                                // voucher code goes through applyVoucher, and that call's outcome
                                // becomes the result.
                                if (voucherCode == null) {
                                    CartResult.CartSuccess(remoteCartResult.cart)
                                } else {
                                    applyVoucher(voucherCode, orderId, localCart)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the local items to consumeItems and maps the outcome to CreateCartFailure with the
     * remote message, or to CartSuccess with the returned cart. Neither branch produces null, even
     * though the return type allows it.
     */
    suspend fun createNewCart(localCart: List<CartProduct>): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.CreateNewCart)
        return when (val createResult = remoteCartRepository.consumeItems(localCart)) {
            is CheckoutResult.Failure -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.CreateNewCart, createResult.message)
                CartResult.CartFailure.CreateCartFailure(createResult.message)
            }

            is CheckoutResult.Success -> {
                cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.CreateNewCart)
                CartResult.CartSuccess(createResult.cart)
            }
        }
    }

    suspend fun createCartForItems(localCart: ArrayList<CartProduct>): CartResult? {
        // A remote cart is created first when no cart id is known yet
        var cartId = remoteCartRepository.getAccountId()
        // A cart is created only when the account id is null or empty; in that case cartId becomes
        // the new cart's id, and otherwise the existing value is kept.
        if (cartId.isNullOrEmpty()) {
            cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.CreateNewCart)
            when (val createResult = remoteCartRepository.consumeItems(localCart)) {
                is CheckoutResult.Failure -> {
                    cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.CreateNewCart, createResult.message)
                    // A creation failure returns immediately, so the hub comparison below never
                    // runs without a cart id.
                    return CartResult.CartFailure.CreateCartFailure(createResult.message)
                }

                is CheckoutResult.Success -> {
                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.CreateNewCart)
                    cartId = createResult.cart.id
                }
            }
        }

        return coroutineScope {
            // A null current purchase ends the call with IsNotPossible, and the GetCart step is
            // logged as failed with "NotPossible".
            when (val remoteCart = remoteCartRepository.currentPurchase()) {
                null -> {
                    cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.GetCart, "NotPossible")
                    CartResult.CartFailure.IsNotPossible
                }
                else -> {
                    when {
                        // When the hub differs, the cart is emptied using cartId and then refilled
                        // with the local items. Both a failed empty and a successful refill return
                        // HubChanged, while a failed refill returns HubMismatchCartFailure with
                        // its message.
                        !isCurrentHub(remoteCart) -> {
                            cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCart)
                            cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.EmptyCart)
                            when (val emptyResult = remoteCartRepository.emptyCart(cartId)) {
                                is CheckoutResult.Failure -> {
                                    cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.EmptyCart, emptyResult.message)
                                    CartResult.CartFailure.ValidationFailure.HubChanged
                                }

                                is CheckoutResult.Success -> {
                                    cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.EmptyCart)
                                    cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.ConsumeCart)
                                    when (val consumeResult = remoteCartRepository.consumeItems(localCart)) {
                                        is CheckoutResult.Failure -> {
                                            cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.ConsumeCart, consumeResult.message)
                                            CartResult.CartFailure.HubMismatchCartFailure(consumeResult.message)
                                        }

                                        is CheckoutResult.Success -> {
                                            cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.ConsumeCart)
                                            cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCart)
                                            CartResult.CartFailure.ValidationFailure.HubChanged
                                        }
                                    }
                                }
                            }
                        }

                        else -> CartResult.CartSuccess(remoteCart)
                    }
                }
            }
        }
    }

    // The cart belongs to the current hub when its hub slug matches the selected hub's slug
    private suspend fun isCurrentHub(cart: RemoteCart): Boolean {
        val cartHubSlug = cart.hubSlug
        // If the hub lookup fails or has no slug, hubSlug is null. A cart whose hubSlug is also
        // null then compares equal, so it counts as the current hub.
        val hubSlug = hubRepository.setEnabled(false).getOrNull()?.slug
        return cartHubSlug == hubSlug
    }

    /**
     * Maps each outcome of prepareCheckout to a failure, or to null only for
     * PurchaseResult.Success. Because the when has no else branch and is used as a value, every
     * outcome type must have its own branch here.
     */
    suspend fun prepareCart(localCart: List<CartProduct>): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.PrepareCart)
        val prepareCartResult = prepareCartRepository.prepareCheckout(localCart, true)

        return when (prepareCartResult) {
            is CartAlreadyOrdered -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, "CartAlreadyOrdered")
                CartResult.CartFailure.CartAlreadyOrdered(prepareCartResult.orderId)
            }

            is CartAlreadyPaid -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, "CartAlreadyPaid")
                CartResult.CartFailure.CartAlreadyPaid
            }

            is HubClosed -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, "HubClosed")
                CartResult.CartFailure.HubClosed
            }

            is MovNotReached -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, "MovNotReached")
                CartResult.CartFailure.MovNotReached
            }

            is ItemUnavailable -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, "ItemUnavailable")
                // On ItemUnavailable the current purchase is fetched only to log SKUs. If it is
                // null, the id and SKU list are logged as null, and the last argument falls back
                // to an empty list.
                val remoteCart = remoteCartRepository.currentPurchase()
                cartLogger.trackProductsNotAvailable(
                    "prepare_cart",
                    remoteCart?.id,
                    remoteCart?.cartProducts?.map { it.productSKU },
                    prepareCartResult.skus,
                    remoteCart?.cartProducts?.map { it.productSKU } ?: emptyList()
                )
                // The failure carries the unavailable SKUs and errorCase taken from the prepare
                // result, not from the remote cart fetched above.
                CartResult.CartFailure.ItemUnavailable(
                    prepareCartResult.skus,
                    prepareCartResult.errorCase
                )
            }

            is ApiError -> {
                // ApiError and UnknownError both become PrepareCartFailure, so callers receive
                // only the message and cannot tell the two apart.
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, prepareCartResult.message)
                CartResult.CartFailure.PrepareCartFailure(prepareCartResult.message)
            }

            is UnknownError -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.PrepareCart, prepareCartResult.message)
                CartResult.CartFailure.PrepareCartFailure(prepareCartResult.message)
            }

            PurchaseResult.Success -> {
                cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.PrepareCart)
                // Null tells loadCheckoutState to continue with the next stage.
                null
            }
        }
    }

    /**
     * Redeems the voucher again on the remote cart. Success returns the cart from the redeem call.
     * orderId and localCart are used only on the failure paths.
     */
    suspend fun applyVoucher(voucherCode: String, orderId: String, localCart: List<CartProduct>): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.ApplyVoucher)
        return when (val redeemResult = remoteCartRepository.redeemCode(voucherCode)) {
            is CheckoutResult.Success -> {
                cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.ApplyVoucher)
                CartResult.CartSuccess(redeemResult.cart)
            }

            is CheckoutResult.Failure.VoucherInvalid -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.ApplyVoucher, redeemResult.message)
                cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.GetCartInvalidVoucher)
                // The order is fetched again so the failure can carry the current cart; if that
                // fetch fails, the cart is null and VoucherReApplyFailure holds null.
                val cart = when (val remoteCartResult = remoteCartRepository.verifyOrder(orderId, true)) {
                    is CheckoutResult.Failure -> {
                        cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.GetCartInvalidVoucher, remoteCartResult.message)
                        null
                    }

                    is CheckoutResult.Success -> {
                        cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCartInvalidVoucher)
                        remoteCartResult.cart
                    }
                }
                CartResult.CartFailure.VoucherReApplyFailure(cart)
            }

            is CheckoutResult.Failure -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.ApplyVoucher, redeemResult.message)
                // Any other redeem failure is handed to removeVoucher, whose result is returned as
                // it stands.
                removeVoucher(localCart)
            }
        }
    }

    /**
     * Ends in VoucherReApplyFailure with a cart when it can. The loaded cart is used if loading
     * succeeds, and otherwise a cart freshly built from the local items. Only when both the load
     * and the creation fail does it return CreateCartFailure.
     */
    private suspend fun removeVoucher(localCart: List<CartProduct>): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.RemoveVoucher)
        return when (val remoteCartResult = remoteCartRepository.loadCart()) {
            is CheckoutResult.Failure -> {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.RemoveVoucher, remoteCartResult.message)
                cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.CreateCartRemoveVoucher)
                when (val createResult = remoteCartRepository.consumeItems(localCart)) {
                    is CheckoutResult.Failure -> {
                        cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.CreateCartRemoveVoucher, createResult.message)
                        CartResult.CartFailure.CreateCartFailure(createResult.message)
                    }

                    is CheckoutResult.Success -> {
                        cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.CreateCartRemoveVoucher)
                        CartResult.CartFailure.VoucherReApplyFailure(createResult.cart)
                    }
                }
            }

            is CheckoutResult.Success -> {
                cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.RemoveVoucher)
                CartResult.CartFailure.VoucherReApplyFailure(remoteCartResult.cart)
            }
        }
    }

    private suspend fun checkDeliveryOptions(): CartResult? {
        cartLogger.trackCheckoutStepStarted(CartToCheckoutFlowStep.GetCheckoutDeliveryOptions)
        // Only the success or failure of the Result is checked, and any value it holds is ignored.
        // A failure is logged with a null message and becomes DeliveryScheduleFailure, while
        // success returns null so the checkout chain continues.
        return plannedOrderRepository.checkDeliveryAvailable(true).let {
            if (it.isFailure) {
                cartLogger.trackCheckoutStepFailed(CartToCheckoutFlowStep.GetCheckoutDeliveryOptions, null)
                CartResult.CartFailure.DeliveryScheduleFailure
            } else {
                cartLogger.trackCheckoutStepCompleted(CartToCheckoutFlowStep.GetCheckoutDeliveryOptions)
                null
            }
        }
    }
}
