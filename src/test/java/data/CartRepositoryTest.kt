package data

import ads.AdsRepository
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.room.Room
import app.cart.CartApplier
import app.cart.CartSyncRepository
import app.cart.model.Product
import app.cart.model2.AvailableQuantities
import app.cart3.RemoteCart
import app.cart4.PageSource
import app.navigation2.ProductDetail
import app.product.api.Outcome
import com.melvotec.consumer.repository.cart.database.CartDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
import app.billing.CartRepositoryImpl
import app.cart.remote.CheckoutResult
import app.cart.source.CartTrackingStore
import app.cart3.CartProduct
import cart.CartItemEntity
import app.delivery3.AvailabilityChecker
import app.delivery3.DeliveryRepository
import app.delivery3.FulfilmentMode
import app.dorrizo.DeliveryTierRepository
import app.di.AddressFormConfig
import app.di2.BaseApplication
import app.locale.DeviceLocale
import app.locale.LanguageResolver
import app.skus.SkuHolderImpl
import app.voucher.VoucherErrorCode
import app.vouchers.VoucherDependencies
import app.vouchers.VouchersService
import cart.remote.CartApi
import cart.remote.RemoteCartRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The cart through the cart repository and the app's client against the stub backend: the items
 * put into a new cart come back as the server's cart with its totals, and its id is kept, so a
 * later change of quantities and a reload reach that same cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CartRepositoryTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val cartStore get() = CartTrackingStore(app)

    /** The cart repository over the app's client, pointed at the stub server on [port]. */
    private fun cartRepository(port: Int): CartRepositoryImpl {
        val client = stubClient(app, port)
        return CartRepositoryImpl(
            cartStore,
            RemoteCartRepository(client.create(CartApi::class.java), AddressFormConfig(), NoLogger),
            VoucherDependencies(client.create(VouchersService::class.java), SkuHolderImpl(), AddressFormConfig(), NoLogger),
            Berlin, NoDelivery, LanguageResolver(DeviceLocale(app)), Berlin, Berlin, NoDelivery
        )
    }

    @Test
    fun itemsPutIntoTheCartAreReadBackWithTheirTotals() = runBlocking {
        StubServerProcess.start().use { server ->
            val repository = cartRepository(server.port)

            // 2 x 1.79 bananas
            val created = repository.consumeItems(listOf(CartProduct("11000001", 2))) as CheckoutResult.Success
            assertEquals(BigDecimal("3.58"), created.cart.subtotalPrice.amount)
            assertEquals(created.cart.id, cartStore.getCartId())

            // + 3 x 0.69 water with 0.25 deposit each, and the hub's 1.99 delivery fee
            repository.queryProducts(listOf(CartProduct("11000001", 2), CartProduct("14000001", 3)))
            val cart = (repository.loadCart() as CheckoutResult.Success).cart
            assertEquals(created.cart.id, cart.id)
            assertEquals(BigDecimal("5.65"), cart.subtotalPrice.amount)
            assertEquals(BigDecimal("8.39"), cart.totalPrice.amount)
        }
    }

    /**
     * The cart sync: a count changed on the device goes to the remote cart (a new one when there is
     * none), and once the server has taken a removal the stored row is gone and the count reads 0.
     */
    @Test
    fun localCountChangesAreSyncedToTheRemoteCart() = runBlocking {
        StubServerProcess.start().use { server ->
            val repository = cartRepository(server.port)
            val db = Room.inMemoryDatabaseBuilder(app, CartDatabase::class.java).build()
            /** The cart sync over [remote] and the stored rows, sending each cart it applies to [applied]. */
            fun cartSync(remote: CartRepositoryImpl, applied: Channel<RemoteCart>) =
                CartSyncRepository(db.cartDao(), NoPages, remote, NoAds, object : CartApplier {
                    override suspend fun applyRecord(remoteCart: RemoteCart) = applied.send(remoteCart)
                    override suspend fun uploadRange(oldCount: Long, newCount: Long, productSku: String,
                        trackingOrigin: ProductDetail, cartId: String) = Unit
                }, NoLogger, AddressFormConfig())
            val synced = Channel<RemoteCart>(Channel.UNLIMITED)
            val sync = cartSync(repository, synced)
            suspend fun syncedCart(test: (RemoteCart) -> Boolean) =
                withTimeout(20_000) { var cart = synced.receive(); while (!test(cart)) cart = synced.receive(); cart }
            sync.flushPending()
            // The start sync creates the (empty) cart; a change made while it runs would start a
            // second cart in parallel, so the test waits for it.
            val started = syncedCart { true }

            sync.uploadChunk("11000001", 2, ProductDetail.Cart(false, null))
            val added = syncedCart { cart -> cart.cartProducts.any { it.productSKU == "11000001" } }
            assertEquals(2L, added.cartProducts.single().quantity)
            assertEquals(started.id, added.id)
            assertEquals(added.id, cartStore.getCartId())

            sync.uploadChunk("11000001", 0, ProductDetail.Cart(false, null))
            syncedCart { cart -> cart.cartProducts.isEmpty() }
            assertEquals(0L, sync.fetchSize("11000001"))
            assertTrue(db.cartDao().selectAll().isEmpty())
            assertTrue((repository.loadCart() as CheckoutResult.Success).cart.cartProducts.isEmpty())

            // The app opened again with a product in its cart: the start sync keeps it.
            repository.consumeItems(listOf(CartProduct("14000001", 2)))
            db.cartDao().insert(CartItemEntity("14000001", 2))
            val reopened = Channel<RemoteCart>(Channel.UNLIMITED)
            val later = cartSync(cartRepository(server.port), reopened)
            withTimeout(20_000) { reopened.receive() }
            assertEquals(2L, later.fetchSize("14000001"))
        }
    }

    /**
     * A voucher on the cart (the checkout's apply and remove): a known code goes on the cart, the
     * removal takes it off again, and an unknown code comes back as an invalid voucher.
     */
    @Test
    fun aVoucherPutOnTheCartIsTakenOffByTheRemoval() = runBlocking {
        StubServerProcess.start().use { server ->
            val repository = cartRepository(server.port)
            repository.consumeItems(listOf(CartProduct("11000001", 2)))

            val applied = repository.redeemCode("WELCOME10") as CheckoutResult.Success
            assertEquals("WELCOME10", applied.cart.voucherCode)

            val removed = repository.loadCart() as CheckoutResult.Success
            assertEquals(null, removed.cart.voucherCode)
            assertEquals(null, (repository.verifyOrder(removed.cart.id, true) as CheckoutResult.Success).cart.voucherCode)

            val unknown = repository.redeemCode("NOSUCHCODE") as CheckoutResult.Failure.VoucherInvalid
            assertEquals(VoucherErrorCode.VOUCHER_NOT_FOUND, unknown.reason)
        }
    }

    private object NoPages : PageSource {
        override val cursor = MutableSharedFlow<Unit>()
        override suspend fun savePages(skus: List<String>) = Outcome.Success(emptyList<Product>())
        override suspend fun refresh() = Unit
        override suspend fun fetchPages(skus: List<AvailableQuantities>) = Unit
        override suspend fun mergePages(skus: ArrayList<String>) = emptyList<Product>()
    }

    private object NoAds : AdsRepository {
        override fun saveCandidateDecisionId(sku: String, adDecisionId: String) = Unit
        override fun getCandidatesDecisionIds(skusInCart: List<String>) = emptyList<String>()
        override fun saveAdGroupId(sku: String, adGroupId: String) = Unit
        override fun getAdGroupIds(skusInCart: List<String>) = emptyList<String>()
        override fun clear() = Unit
    }

    /** No delivery tiers and no selected delivery option (the cart's requests then go without them). */
    internal object NoDelivery : DeliveryTierRepository, DeliveryRepository {
        private val none = Result.failure<Nothing>(IllegalStateException("none"))
        override suspend fun fetchDorriZo() = null
        override suspend fun refreshDorriZo(performFetchHistoricDates: Boolean) = none
        override suspend fun checkDeliveryAvailable(forceRefresh: Boolean) = none
        override suspend fun loadDeliveryAddresses() = none
        override suspend fun fetchDeliverySchedule(event: FulfilmentMode, forceRefresh: Boolean) = none
        override suspend fun loadHomeDeliveryOptions(forceRefresh: Boolean) = none
        override suspend fun loadValvoLix() = null
        override suspend fun validateDeliveryOptions() = none
        override suspend fun removePlannedOrder(orderId: String?) = Unit
        override fun clear() = Unit
        override fun observeEvents() = emptyFlow<AvailabilityChecker.AvailabilityState>()
    }

    /** The app's base class without the app's start (SDKs, screens): the cart store needs only its preferences. */
    class App : BaseApplication() {
        init { initialized = true }

        override fun onCreate() {
            super.onCreate()
            // Robolectric empties the main looper's queue after each test, and with it the run that
            // Compose's UI dispatcher may have posted just then. The dispatcher counts that run as
            // posted and posts none again, so no screen of a later test would recompose: each
            // test's application posts the dispatcher's run again.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val run = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
            Handler(Looper.getMainLooper()).post(run as Runnable)
            dispatcher.choreographer.postFrameCallback(run as Choreographer.FrameCallback)
        }
    }
}
