/*
 * Keeps a cart's per-SKU quantities in an in-memory map, mirrors them into a local DAO table and
 * pushes them to a remote billing service. Every public read first calls flushPending, which loads
 * the map once from the remote cart or, if that fetch returns nothing, from stored rows.
 * uploadChunk changes a count and emits on itemsFlow; the collector started in init then runs
 * syncLocalItems, which writes rows, sends the whole cart and, on success, drops synced zero
 * counts. The map is guarded by syncMutex and its changes are announced to observers through
 * updatesFlow.
 */
package app.cart

import ads.AdsRepository
import cart.CartItemDao
import cart.CartItemEntity
import app.cart.measurement.RemoteLogger
import app.cart.model.Product
import app.cart.remote.BillingClient
import app.cart.remote.CheckoutResult
import app.cart.remote.ServerError
import app.cart3.CartProduct
import app.cart3.RemoteCart
import app.cart4.PageSource
import app.cart4.itemsOrEmpty
import app.di.AddressFormConfig
import app.navigation2.ProductDetail
import app.crash.logException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CartSyncRepository @Inject constructor(
    private val cartItemsDao: CartItemDao,
    private val localStore: PageSource,
    private val remoteApi: BillingClient,
    private val adsRepository: AdsRepository,
    private val remoteSource: CartApplier,
    private val analytics: RemoteLogger,
    config: AddressFormConfig
) : SyncSource {
    /**
     * Holds only the most recent change made while no account id existed; a later offline change
     * overwrites it, and it is sent on the next successful sync.
     */
    private var pendingUpdate: TrackingEventWrapper? = null
    private val updatesFlow = MutableSharedFlow<CacheCommand>()
    private val itemsFlow = MutableSharedFlow<Unit>()
    private val syncMutex = Mutex()
    private val initialized = AtomicBoolean(false)
    /**
     * SKU to quantity, in insertion order. A value of -1 marks a zero count already synced, so it
     * is skipped by reads (which take values > 0) and by syncs (which take values >= 0).
     */
    private val localTimestamps = LinkedHashMap<String, Long>()

    /**
     * One coroutine performs a first sync at construction; the other re-syncs after every
     * itemsFlow emission, so each uploadChunk triggers a full cart upload.
     */
    init {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            syncLocalItems()
        }
        scope.launch {
            itemsFlow.collect { syncLocalItems() }
        }
    }

    /**
     * Clears memory, stored rows and the remote connection, then tells observers to drop their
     * cached cart.
     */
    override suspend fun fetchRevision() {
        syncMutex.withLock { localTimestamps.clear() }

        cartItemsDao.deleteAll()
        remoteApi.disconnect()
        updatesFlow.emit(CacheCommand.ClearCart)
    }

    /**
     * SKUs the store does not return are treated as unavailable: each is set to zero through
     * uploadChunk and reported as failed. With SKUs [a, b] and only a returned, b is uploaded with
     * count 0 and the result is UpdateError with failedProducts [b].
     */
    override suspend fun fetchLatest(): UpdateResult {
        flushPending()
        val skusIds = syncMutex.withLock {
            localTimestamps.filter { it.value > 0 }.keys.toList()
        }
        val localProducts = localStore.mergePages(ArrayList(skusIds))
        val failures = skusIds.size != localProducts.size
        if (failures) skusIds.forEach { skuId ->
            if (!localProducts.any { it.sku== skuId }) {
                uploadChunk(
                    skuId, 0L, ProductDetail.Cart(false, null)
                )
            }
        }
        // Product counts are replaced by the map's values, so the in-memory quantity wins over
        // whatever the store returned.
        val products = localProducts.mapNotNull { product ->
            localTimestamps[product.sku]?.let {
                product.copy(count = it)
            }
        }
        return if (failures) UpdateResult.UpdateError(
            products = products,
            failedProducts = skusIds.filter { sku -> localProducts.none { it.sku== sku } }
        ) else UpdateResult.UpdateSuccess(products = products)
    }

    override suspend fun readCache(): List<Product> {
        flushPending()
        val skuIds = syncMutex.withLock {
            localTimestamps.filter { it.value > 0 }.keys.toList()
        }
        return localStore.savePages(skuIds).itemsOrEmpty().mapNotNull { product ->
            localTimestamps[product.sku]?.let {
                product.copy(count = it)
            }
        }
    }

    /**
     * The old count is read and the new one written under the same lock, so the pair passed on
     * describes one consistent transition.
     */
    override suspend fun uploadChunk(skuId: String, count: Long, trackingOrigin: ProductDetail) {
        val cartId = remoteApi.getAccountId()
        var oldCount = 0L
        syncMutex.withLock {
            oldCount = localTimestamps[skuId] ?: 0L
            localTimestamps[skuId] = count
        }
        // Without an account id the change cannot go remote yet and is parked for retryPending.
        if (cartId.isNullOrEmpty()) {
            pendingUpdate = TrackingEventWrapper(oldCount, count, skuId, trackingOrigin)
        } else {
            remoteSource.uploadRange(oldCount, count, skuId, trackingOrigin, cartId)
        }
        updatesFlow.emit(CacheCommand.UpdateCount)
        itemsFlow.emit(Unit)
        val event = trackingOrigin.toEvent()
        event.adInfo?.also {
            // Ad ids are recorded only when the quantity goes up, not on removal or an unchanged
            // count.
            if (count > oldCount) {
                adsRepository.saveCandidateDecisionId(skuId, it.adId)
                it.adGroupId?.also { groupId ->
                    adsRepository.saveAdGroupId(skuId, groupId)
                }
            }
        }
    }

    /**
     * True when no SKU has a positive count.
     */
    override suspend fun syncAll(): Boolean = readCache().isEmpty()

    override suspend fun fetchSize(skuId: String): Long {
        flushPending()
        val count = localTimestamps[skuId] ?: 0L
        // The -1 synced-removal marker is reported as zero.
        return if (count == -1L) 0L else count
    }

    override fun changes() = updatesFlow

    /**
     * Every non-negative count is written to the DAO before the remote call, and zero counts are
     * queued so they can be removed once the server accepts the cart.
     */
    private suspend fun syncLocalItems() {
        flushPending()
        val products = syncMutex.withLock {
            localTimestamps.filter { it.value >= 0 }.map { it.key to it.value }
        }
        val deleteQueue = mutableListOf<String>()
        val remoteRequests = products.map { (sku, count) ->
            if (count == 0L) deleteQueue.add(sku)
            cartItemsDao.insert(
                CartItemEntity(
                    sku,
                    count
                )
            )
            CartProduct(productSKU = sku, quantity = count)
        }
        val initialUpdate = remoteApi.queryProducts(
            items = remoteRequests
        )

        // On Failure the request is retried through consumeItems with zero-quantity entries left
        // out.
        val finalUpdate = if (initialUpdate is CheckoutResult.Failure) {
            remoteApi.consumeItems(
                items = remoteRequests.filter { it.quantity != 0L }
            )
        } else {
            initialUpdate
        }

        when (finalUpdate) {
            is CheckoutResult.Success -> {
                // Order matters: zero counts are marked only after success, then the parked
                // offline change is sent with the now-known cart id, then the returned cart is
                // applied.
                markPending(deleteQueue)
                retryPending(finalUpdate.cart.id)
                remoteSource.applyRecord(finalUpdate.cart)
            }

            is ServerError -> logException(
                IllegalStateException(
                    "reason ${finalUpdate.message}, code: ${finalUpdate.code}"
                )
            )

            is CheckoutResult.Failure -> logException(
                IllegalStateException(
                    finalUpdate.message
                )
            )
        }
    }

    /**
     * Double-checked start-up: the unlocked check skips the lock after the first load, and the
     * check inside the lock stops a second concurrent caller from loading again.
     */
    override suspend fun flushPending() {
        if (initialized.get()) return
        syncMutex.withLock {
            if (!initialized.get()) {
                val localItems = cartItemsDao.selectAll().filter { it.count > 0 }

                val remoteCart = remoteApi.isEligible(forceRefresh = false)

                notifyDiffs(localItems.map { it.productSku }, remoteCart )

                if (remoteCart == null) {
                    localItems.forEach {
                        localTimestamps[it.productSku] = it.count
                    }
                } else {
                    // When a remote cart is fetched it replaces the stored rows, keeping a count
                    // changed before this load; without it, only stored rows with a positive
                    // quantity are loaded.
                    cartItemsDao.deleteAll()
                    remoteCart.cartProducts.forEach { product ->
                        val count = localTimestamps[product.productSKU] ?: product.quantity
                        localTimestamps[product.productSKU] = count
                        cartItemsDao.insert(
                            CartItemEntity(
                                productSku = product.productSKU,
                                count = count
                            )
                        )
                    }
                }
                // Observers are told to build their memory cache only when something was loaded.
                if (localTimestamps.isNotEmpty()) {
                    updatesFlow.emit(CacheCommand.InitMemoryCache)
                }
                initialized.set(true)
            }
        }
    }

    /**
     * Reports to analytics which SKUs differ between the stored rows and the remote cart, plus
     * whether the remote fetch succeeded.
     */
    private suspend fun notifyDiffs(localSkus: List<String>, remoteCart: RemoteCart?) {
        val local = localSkus.toSet()
        val remote = remoteCart?.cartProducts?.map { it.productSKU }?.toSet() ?: emptySet()
        // Despite its name this is the symmetric difference: local {a, b} and remote {b, c} give
        // {a, c}.
        val union = local - remote + (remote - local)
        // Without a remote cart the id falls back to the account id.
        val cartId = remoteCart?.id ?: (this@CartSyncRepository.remoteApi.getAccountId() ?: "")

        analytics.info(
            "RemoteAndLocalCartSync",
            mapOf(
                "info" to mapOf(
                    "cart_id" to cartId,
                    "skus_local" to local,
                    "skus_remote" to remote,
                    "skus_diff" to union,
                    "remote_cart_fetch_success" to (remoteCart != null)
                )
            )
        )
    }

    /**
     * Called only after a successful sync, with the SKUs that were zero when the snapshot was
     * taken; a SKU whose count changed since then is left untouched.
     */
    private suspend fun markPending(skus: List<String>) {
        syncMutex.withLock {
            skus.forEach { sku ->
                localTimestamps[sku]?.also { count ->
                    // A synced zero count is marked -1 and its row is removed
                    if (count == 0L) {
                        localTimestamps[sku] = -1L
                        cartItemsDao.deleteById(sku)
                    }
                }
            }
        }
    }

    /**
     * The parked change is sent once and then cleared, so it is not repeated on later syncs.
     */
    private suspend fun retryPending(cartId: String) {
        val pendingUpdate = pendingUpdate ?: return
        remoteSource.uploadRange(
            oldCount = pendingUpdate.oldCount,
            newCount = pendingUpdate.newCount,
            productSku = pendingUpdate.productSku,
            trackingOrigin = pendingUpdate.trackingOrigin,
            cartId = cartId
        )
        this.pendingUpdate = null
    }
}
