/*
 * Implements BillingClient by sending cart operations to RemoteCartRepository and keeping the last
 * loaded cart in memory. Most operations run through executeRequest, which resolves the hub,
 * address and language path first. Each then makes a remote call whose ApiResult is turned into a
 * CheckoutResult by handleResult or mapResult. The cart id lives in cartStorage preferences, while
 * currentCart and cartEvents hold and broadcast the in-memory cart, and handleResult updates them
 * only when asked. isEligible and setConnected serialize cart loading with a mutex.
 */
package app.billing

import androidx.core.content.edit
import api.ApiResult
import app.cart.model.HubDetail
import app.cart.remote.BillingClient
import app.cart.remote.CartState
import app.cart.remote.CartUpdateTrigger
import app.cart.remote.CheckoutResult
import app.cart.remote.ExceptionError
import app.cart.remote.Timeout
import app.cart.source.CartTrackingStore
import app.cart3.CartPrice
import app.cart3.CartProduct
import app.cart3.RemoteCart
import app.delivery3.DeliveryRepository
import app.dorrizo.DeliveryTierRepository
import app.hub.repository.HubClient
import app.order.model.toSummary
import app.locale.LanguageResolver
import app.pdt.repository.ServiceAreaRepository
import app.vouchers.RemoveVoucherCall
import app.vouchers.VoucherDependencies
import app.vouchers.applyVoucherSuspend
import address3.Address
import address3.AddressRepository
import cart.remote.RemoteCartRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CartRepositoryImpl(
    private val cartStorage: CartTrackingStore,
    private val apiService: RemoteCartRepository,
    private val voucherDependencies: VoucherDependencies,
    private val hubRepository: HubClient,
    private val dorriZoRepository: DeliveryTierRepository,
    private val languageResolver: LanguageResolver,
    private val addressRepository: AddressRepository,
    private val pdtRepository: ServiceAreaRepository,
    private val plannedOrderRepository: DeliveryRepository,
) : BillingClient {
	/**
	 * Cached cart, written only by handleResult when updateCart is true and cleared by disconnect;
	 * currentPurchase and the cached paths of isEligible and setConnected return it without a
	 * network call.
	 */
	private var currentCart: RemoteCart? = null

	/**
	 * With no replay or buffer, a state emitted while nobody collects is dropped, and emit
	 * suspends until the current collectors take it.
	 */
	private val cartEvents = MutableSharedFlow<CartState>()
	override fun observeState(): MutableSharedFlow<CartState> = cartEvents

	/**
	 * Guards loading of the current cart so only one load runs at a time
	 */
	private val mutex = Mutex()

    /**
     * Sends the given items with the stored cart id; with no stored id it returns NoCardExists
     * after hub and address have been resolved.
     */
    override suspend fun queryProducts(items: List<CartProduct>): CheckoutResult = executeRequest { hub, address, path ->
        val id = cartStorage.getCartId() ?: return@executeRequest CheckoutResult.Failure.NoCardExists
        apiService.updateProducts(hub.slug, path, id, address, items, pdtRepository.refreshServiceArea(false),
            CartUpdateTrigger.UpdateQuantities.sourceName, null)
            .let { handleResult(it, updateCart = true) }
    }

    /**
     * Creates a new cart, stores its id under both keys, then loads it with updateCart = false, so
     * currentCart and cartEvents are left unchanged.
     */
    override suspend fun consumeItems(items: List<CartProduct>) = executeRequest { hub, address, path ->
        val created = apiService.createCart(hub.slug, path, address, items)
        created.mapResult {
            // The cast holds because mapResult runs this block only for ApiResult.Success.
            val id = (created as ApiResult.Success).value.id
            // the new cart id is stored for both the cart and its tracking
            cartStorage.preferences.edit { putString("cart_id", id); putString("tracking_cart_id", id) }
            apiService.applyVoucher(hub.slug, path, id)
                .let { handleResult(it, updateCart = false) }
        }
    }

    /**
     * The code goes through applyVoucherSuspend first; only if that succeeds is the cart fetched
     * again and cached.
     */
    override suspend fun redeemCode(code: String): CheckoutResult = executeRequest { hub, address, path ->
        val id = cartStorage.getCartId() ?: return@executeRequest CheckoutResult.Failure.NoCardExists
        applyVoucherSuspend(voucherDependencies, path, hub.slug, code, id).mapResult {
            apiService.applyVoucher(hub.slug, path, id)
                .let { handleResult(it, updateCart = true) }
        }
    }

    override suspend fun queryProductDetails(triggerBy: CartUpdateTrigger): CheckoutResult = executeRequest { hub, address, path ->
        val id = cartStorage.getCartId() ?: return@executeRequest CheckoutResult.Failure.NoCardExists
        // The hub's delivery tiers are refreshed before the request (their ids go with no field of it).
        dorriZoRepository.refreshDorriZo(false)
        // Unlike queryProducts, this sends null items and passes the planned order summary, or
        // null when loadValvoLix returns null.
        apiService.updateProducts(hub.slug, path, id, address, null, pdtRepository.refreshServiceArea(false),
            triggerBy.sourceName, plannedOrderRepository.loadValvoLix()?.toSummary())
            .let { handleResult(it, updateCart = true) }
    }

	override suspend fun launchBillingFlow(
		cart: RemoteCart,
		recalculateTientjes: ArrayList<CartProduct>,
		trigger: CartUpdateTrigger,
		): CheckoutResult = executeRequest { hub, address, path ->
		// One entry per cart SKU: the known entry, or a zero-quantity one if none matches
		val products = cart.cartProducts.map { product ->
			recalculateTientjes.find { it.productSKU == product.productSKU } ?: CartProduct(product.productSKU, quantity = 0)
		}
		// For a cart with SKUs A and B and recalculateTientjes holding A at 3 and C at 1, products
		// is A at 3 and B at 0, and C is dropped. The request uses cart.id, not the stored id.
		val result = apiService.updateProducts(hub.slug, path, cart.id, address, products,
			pdtRepository.refreshServiceArea(false), trigger.sourceName, null)
		handleResult(result, updateCart = true)
	}

    /**
     * Under the mutex, returns the cached cart unless forceRefresh is set or nothing is cached.
     * Otherwise it loads the stored id through verifyOrder with retry = true, which refreshes the
     * cache. It returns null on a missing id or any failure.
     */
    override suspend fun isEligible(forceRefresh: Boolean): RemoteCart? {
        return mutex.withLock {
            if (!forceRefresh && currentCart != null) {
                currentCart
            } else {
                cartStorage.getCartId()?.let { id ->
                    (verifyOrder(id, retry = true) as? CheckoutResult.Success)?.cart
                }
            }
        }
    }

    /**
     * Loads the same way as isEligible but returns the CheckoutResult itself; the early return of
     * NoCardExists leaves withLock, which still releases the mutex.
     */
    override suspend fun setConnected(forceRefresh: Boolean): CheckoutResult {
        return mutex.withLock {
            if (!forceRefresh && currentCart != null) {
                CheckoutResult.Success(currentCart!!)
            } else {
                val id = cartStorage.getCartId() ?: return CheckoutResult.Failure.NoCardExists
                val result = verifyOrder(id, retry = true)
                result
            }
        }
    }

    /**
     * Runs outside executeRequest, so no hub or address is needed; a Loading state carrying the
     * current cart is emitted before the tip request.
     */
    override suspend fun acknowledgePurchase(rating: CartPrice): CheckoutResult {
        val id = cartStorage.getCartId() ?: return CheckoutResult.Failure.NoCardExists
        emitCartState()
        return (apiService.updateRiderTip(id, rating))
            .let { handleResult(it, updateCart = true) }
    }

    /**
     * Calls RemoveVoucherCall on the stored cart and, only if it succeeds, reloads the cart with
     * updateCart = true.
     */
    override suspend fun loadCart(): CheckoutResult = executeRequest { hub, address, path ->
        val id = cartStorage.getCartId() ?: return@executeRequest CheckoutResult.Failure.NoCardExists
        RemoveVoucherCall(voucherDependencies, path, hub.slug, id)().mapResult {
            apiService.applyVoucher(hub.slug, path, id)
                .let { handleResult(it, updateCart = true) }
        }
    }

    /**
     * Uses the passed cartId, not the stored one, and sends an empty product list; a null cartId
     * gives NoCardExists.
     */
    override suspend fun emptyCart(cartId: String?): CheckoutResult = executeRequest { hub, address, path ->
        val id = cartId ?: return@executeRequest CheckoutResult.Failure.NoCardExists
        apiService.updateProducts(hub.slug, path, id, address, emptyList(), pdtRepository.refreshServiceArea(false),
            CartUpdateTrigger.UpdateQuantities.sourceName, null)
            .let { handleResult(it, updateCart = true) }
    }

    /**
     * Only cart_id is removed and tracking_cart_id stays; collectors then receive CartState.None.
     */
    override suspend fun disconnect() {
        cartStorage.preferences.edit { remove("cart_id") }
        currentCart = null
        cartEvents.emit(value = CartState.None)
    }

    /**
     * retry decides whether the loaded cart replaces currentCart and is emitted as Updated.
     */
    override suspend fun verifyOrder(
        id: String,
        retry: Boolean
    ): CheckoutResult = executeRequest { hub, address, path ->
        apiService.applyVoucher(hub.slug, path, id)
            .let { handleResult(it, updateCart = retry) }
    }

    private suspend fun emitCartState() {
        cartEvents.emit(value = CartState.Loading(currentCart))
    }

    private suspend fun handleResult(
        result: ApiResult<RemoteCart>,
        updateCart: Boolean
    ) = result.let { payload ->
        when (payload) {
            is ApiResult.Success -> {
                val cart = payload.value
                // Success always yields CheckoutResult.Success, even when updateCart is false;
                // failures are mapped the same way as in mapResult.
                if (updateCart) {
                    currentCart = cart
                    cartEvents.emit(value = CartState.Updated(cart))
                }
                CheckoutResult.Success(cart)
            }
            is ApiResult.Error -> toFailure(payload.error)
            is ApiResult.Exception -> with(payload.exception) {
                when (this) {
                    is java.net.SocketTimeoutException -> Timeout
                    else -> ExceptionError(payload.exception)
                }
            }
        }
    }

    /**
     * Resolves the selected hub and its language path before running [block];
     * fails with NoHubSelected when no hub can be resolved.
     */
    private suspend fun executeRequest(
        block: suspend (hub: HubDetail, address: Address, path: String) -> CheckoutResult
    ): CheckoutResult {
        // The hub is resolved before the address, so NoHubSelected is returned when both are
        // missing.
        val hub = hubRepository.setEnabled(false).getOrElse {
            return CheckoutResult.Failure.NoHubSelected
        }
        val address = addressRepository.loadAddresses() ?: return CheckoutResult.Failure.NoAddressSelected
        // For language code en and hub country code DE, path is en-DE.
        val path = "${languageResolver.resolveLanguage().code}-${hub.countryCode}"
        return block(hub, address, path)
    }

    /**
     * Returns the stored cart id, which can be set while currentCart is still null.
     */
    override fun getAccountId(): String? = cartStorage.getCartId()
    override fun currentPurchase(): RemoteCart? = currentCart
}
