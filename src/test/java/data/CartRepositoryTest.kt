package data

import address3.Address
import address3.AddressRepository
import address3.Coordinate
import app.billing.CartRepositoryImpl
import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.cart.model.HubDetail
import app.cart.model.Price
import app.cart.remote.CheckoutResult
import app.cart.source.CartTrackingStore
import app.cart3.CartProduct
import app.config.AppConfig
import app.delivery3.AvailabilityChecker
import app.delivery3.DeliveryRepository
import app.delivery3.FulfilmentMode
import app.dorrizo.DeliveryTierRepository
import app.debug.SharedPreferencesDebugSettings
import app.di.AddressFormConfig
import app.di2.BaseApplication
import app.hub.repository.HubClient
import app.locale.DeviceLocale
import app.locale.LanguageResolver
import app.network2.ApiClient
import app.pdt.repository.ServiceAreaRepository
import app.skus.SkuHolderImpl
import app.vouchers.VoucherDependencies
import app.vouchers.VouchersService
import authapi.SessionStore
import cart.remote.CartApi
import cart.remote.RemoteCartRepository
import com.segment.analytics.kotlin.android.Analytics
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess
import tracking.TrackingIdProvider

/**
 * The cart through the cart repository and the app's client against the stub backend: the items
 * put into a new cart come back as the server's cart with its totals, and its id is kept, so a
 * later change of quantities and a reload reach that same cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CartRepositoryTest {

    @Test
    fun itemsPutIntoTheCartAreReadBackWithTheirTotals() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val settings = SharedPreferencesDebugSettings(app, AppConfig(app))
            settings.setWiremockPort(server.port)
            val analytics = Analytics("test", app) {
                cdnHost = "localhost:9/v1"
                apiHost = "localhost:9/v1"
                autoAddSegmentDestination = false
            }
            val client = ApiClient(settings, SessionStore(app), analytics, TrackingIdProvider(app), Moshi.Builder().build())
            val cartStore = CartTrackingStore(app)
            val repository = CartRepositoryImpl(
                cartStore,
                RemoteCartRepository(client.create(CartApi::class.java), AddressFormConfig(), NoLogger),
                VoucherDependencies(client.create(VouchersService::class.java), SkuHolderImpl(), AddressFormConfig(), NoLogger),
                Berlin, NoDelivery, LanguageResolver(DeviceLocale(app)), Berlin, Berlin, NoDelivery
            )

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

    /** The selected address, its hub and promised delivery time, as the address and hub parts give them. */
    private object Berlin : HubClient, AddressRepository, ServiceAreaRepository {
        val address = Address(coordinate = Coordinate(52.53, 13.40), streetAddress = "Torstr. 1", postCode = "10119",
            city = "Berlin", countryCode = "DE")
        val hub = HubDetail("de_ber_mitte", "07:00", "23:59", Price(BigDecimal("10.00"), "EUR", null),
            Price(BigDecimal("1.99"), "EUR", null), "", "DE", "Berlin", Coordinate(52.53, 13.40), null, true, null, null)

        override suspend fun setEnabled(enabled: Boolean) = Result.success(hub)
        override suspend fun loadAddresses() = address
        override suspend fun refreshServiceArea(forceLoad: Boolean) = 15
        override suspend fun loadServiceArea(position: Int) = Unit
        override suspend fun register(hub: HubDetail, name: String) = hub
        override suspend fun updateInfo(info: Address) = hub
        override val scope = MutableSharedFlow<HubDetail>()
        override fun getSessionToken(): String? = null
        override fun reset() = Unit
        override suspend fun setLoading(value: Boolean) = Unit
        override suspend fun isLoading() = false
        override suspend fun fetchAddresses() = listOf(address)
        override suspend fun saveAddress(address: Address) = true
        override suspend fun deleteAddress(id: String) = false
        override fun getAddressFlow() = MutableStateFlow<Address?>(address)
        override suspend fun clearAddresses() = true
        override suspend fun getAddress(id: String) = address
        override suspend fun syncAddresses() = Unit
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
    }

    private object NoLogger : RemoteLogger {
        override fun info(message: String, attributes: Map<String, Any?>) = Unit
        override fun error(message: String, e: Exception?, attributes: Map<String, Any?>) = Unit
        override fun warn(message: String, attributes: Map<String, Any?>) = Unit
        override fun networkError(error: NetworkError) = Unit
    }
}
