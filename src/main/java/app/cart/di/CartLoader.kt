/*
 * Loads the cart from the local sync source and the billing client, reports where the two disagree
 * or where products failed to load, and publishes the result as a state flow. A replayed refresh
 * signal drives CartFlow, which calls refreshCart once per signal. Each resulting state goes to
 * CartCollectLambda, and load failures also push a dialog state into snackbarFlow.
 */
package app.cart.di

import app.cart.SyncSource
import app.cart.UpdateResult
import app.cart.analytics.CartCheckoutTracker
import app.cart.model.Product
import app.cart.model.splitByQuantity
import app.cart.remote.BillingClient
import app.delivery3.AvailabilityCheckerImpl
import app.delivery3.DeliveryRepository
import app.di.AddressFormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.Dispatchers
import app.format.StringResources
import app.R
import recommendations3.RecommendationsRepository
import app.ui2.MdqState

class CartLoader constructor(
    val cartRepository: SyncSource,
    val cartItemRepository: RecommendationsRepository,
    val remoteCartRepository: BillingClient,
    private val plannedOrderRepository: DeliveryRepository,
    val availabilityChecker: AvailabilityCheckerImpl,
    private val resourceProvider: StringResources,
    private val cartLogger: CartCheckoutTracker,
    private val errorReporter: CartTracker,
    addressFormConfig: AddressFormConfig
) {
    /**
     * Replay of one keeps the latest signal, so a collector that subscribes later still gets a
     * load started.
     */
    private val refreshSignal: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * With no replay, a snackbar emitted while nobody collects is lost; the one extra slot lets
     * emit return without waiting for a slow collector.
     */
    private val snackbarEvents: MutableSharedFlow<MdqState> = MutableSharedFlow(extraBufferCapacity = 1)
    val snackbarFlow: MutableSharedFlow<MdqState> = snackbarEvents
    /**
     * transformLatest cancels the previous CartCollectLambda run when a newer state arrives,
     * distinctUntilChanged drops repeated equal updates, and the loading upstream runs on the IO
     * dispatcher.
     */
    val state: Flow<CartProductUpdate> = CartFlow(refreshSignal, this)
        .transformLatest { CartCollectLambda(this@CartLoader)(this, it) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    init {
        // Queues the first load at construction; tryEmit succeeds without subscribers because the
        // replay slot stores the value.
        refreshSignal.tryEmit(Unit)
    }


    suspend fun syncCartItems() {
        val cacheItems = cartRepository.readCache()
        val cacheCart = cacheItems.associateBy { it.sku }
        // Keying by SKU collapses duplicates, and an empty cache skips the recommendations
        // request.
        if (cacheCart.isEmpty()) return
        cartItemRepository.fetchRecommendations(cacheCart.keys.toList())
    }

    suspend fun refreshCart(): CartDataInitialState {
        val pair = cartRepository.fetchLatest()
        val updateResult = pair
        val products: List<Product> = when (updateResult) {
            is UpdateResult.UpdateError -> updateResult.products
            is UpdateResult.UpdateSuccess -> updateResult.products
        }
        val nullable = remoteCartRepository.currentPurchase()

        val localProductSkus = products.map { it.sku }
        val allLocal = if (pair is UpdateResult.UpdateError) {
            localProductSkus + pair.failedProducts
        } else localProductSkus

        val remoteProductSkus = nullable?.cartProducts?.map { it.productSKU } ?: emptyList()

        // This is the symmetric difference of the SKU sets, with failed SKUs counted as local:
        // remote [A, B] and local [B, C] give [A, C]. A missing remote purchase makes every local
        // SKU differ, and duplicate SKUs on one side are ignored.
        val diff = (remoteProductSkus.toSet().asIterable() - allLocal) + (allLocal.toSet().asIterable() - remoteProductSkus)
        if (diff.isNotEmpty()) {
            cartLogger.trackRemoteAndLocalCartDiffer(
                nullable?.id,
                ArrayList(allLocal),
                remoteProductSkus,
                ArrayList(diff)
            )
        }

        // A partial load still returns the products that did load, after logging, showing the
        // error dialog and reporting the failed SKUs.
        if (pair is UpdateResult.UpdateError) {
            cartLogger.trackProductsNotAvailable(
                "local",
                nullable?.id,
                localProductSkus,
                pair.failedProducts,
                remoteProductSkus
            )

            snackbarEvents.emit(
                MdqState(
                    primaryButtonText = resourceProvider.getText(R.string.cc_cart_screen),
                    isVisible = true,
                    title = resourceProvider.getText(R.string.cc_server_error),
                    message = resourceProvider.getText(R.string.cc_cart_error),
                    tag = "TAG_PRODUCT_DETAILS_UNAVAILABLE"
                )
            )

            errorReporter.trackItemUnavailable("local_error", pair.failedProducts)
        }
        // shouldSyncRecommendations reflects only loaded products; failed SKUs do not make the cart count as
        // non-empty.
        return CartDataInitialState(
            products = ArrayList(products.splitByQuantity()),
            shouldSyncRecommendations = products.isNotEmpty(),
            remoteCart = nullable
        )

    }
}
