package data

import account.ui.UserProfileState
import address3.Address
import address3.AddressRepository
import address3.Coordinate
import api.ApiResult
import app.account.state.AccountStateFlowFactory
import app.account.state.AppVersionProvider
import app.account.state.BestBadgeSelector
import app.account.state.NoOpSyncTrigger
import app.account.state.PreferenceFlagLoader
import app.account.state.PreferencesAccountDetailsLabel
import app.account.state.SocialLoginBannerProvider
import app.account.state.SubscriptionStatus
import app.account.state.SubscriptionStatusResolver
import app.account.state.VoucherCounter
import app.account.state.VoucherLoader
import app.analytics2.FlagProvider
import app.badges.BadgesService
import app.cart.model.HubDetail
import app.cart.model.Product
import app.cart.model2.AvailableQuantities
import app.cart4.PageSource
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.checkout.async.UserProfileRepositoryImpl
import app.customer.CustomerApi
import app.customer.CustomerRemoteSource
import app.customer.loginWithEmail
import app.di.AddressFormConfig
import app.di2.BaseApplication
import app.format.StringResources
import app.hub.repository.HubClient
import app.network.api.VelvaLorApi2
import app.network.api.VelvaLorRepository
import app.product.api.Outcome
import app.skus.SkuHolderImpl
import app.subscription.SubscriptionRepositoryImpl
import app.subscriptions.SubscriptionApi
import app.subscriptions.SubscriptionRepository as SubscriptionRemoteSource
import app.vouchers.VoucherDependencies
import app.vouchers.VouchersService
import auth.SessionChecker
import auth.SocialLoginFeatureFlag
import authapi.BackendAuthApi
import authapi.SessionStore
import com.google.firebase.FirebaseApp
import featureflags.BooleanFeatureFlag
import featureflags.DecodableFlag
import featureflags.DoubleFeatureFlag
import featureflags.IntegerFeatureFlag
import featureflags.StringFeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.domain.PreferencesRepository
import session.id.SessionIdSource
import start.StubServerProcess
import voucher.VoucherCodeParser
import voucher.VoucherSorter
import vouchers.VoucherRepository

/**
 * The account screen's state for a signed-in member, built from the stub backend through the app's
 * client: the profile's name and phone, the membership as a subscribed card with its savings, the
 * wallet's voucher count, no live order; flags at their defaults, so no badges or preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AccountStateTest {

    @Test
    fun signedInMembersAccountStateComesFromTheBackend() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            // The wallet's product vouchers not in the (empty) catalogue are logged to the crash log.
            FirebaseApp.initializeApp(app)
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val sessionStore = SessionStore(app)
            val client = stubClient(app, server.port, sessionStore)
            val customerApi = client.create(CustomerApi::class.java)
            val customer = CustomerRemoteSource(customerApi, NoLogger, AddressFormConfig(), Locale)
            val auth = BackendAuthApi(sessionStore, customerApi, Locale)
            auth.resolveUser((customer.loginWithEmail("anna@shop.example", "apples-and-pears") as ApiResult.Success).value)
            val session = SessionChecker(auth)
            val strings = StringResources(app)
            val subscriptions = SubscriptionRepositoryImpl(
                SubscriptionRemoteSource(client.create(SubscriptionApi::class.java), AddressFormConfig(), NoLogger),
                Berlin, Locale, session, Berlin)
            val vouchers = VoucherRepository(VoucherDependencies(client.create(VouchersService::class.java), SkuHolderImpl(),
                AddressFormConfig(), NoLogger), Locale, VoucherCodeParser(NoProducts), VoucherSorter(), Berlin)
            val accountState = AccountStateFlowFactory(session, UserProfileRepositoryImpl(session, customer), NoOpSyncTrigger(),
                VoucherLoader(VelvaLorRepository(client.create(VelvaLorApi2::class.java), AddressFormConfig(), NoLogger), Locale),
                SubscriptionStatusResolver(subscriptions, strings, DefaultFlags),
                SocialLoginBannerProvider(SocialLoginFeatureFlag(DefaultFlags), strings), AppVersionProvider(app),
                VoucherCounter(vouchers), BestBadgeSelector(NoBadges),
                PreferencesAccountDetailsLabel(NoPreferences, ads.preferences.PreferencesTranslationsProviderImpl(strings), strings),
                PreferenceFlagLoader(NoPreferences))

            val states = accountState().toList()

            val init = states.filterIsInstance<UserProfileState.InitDataFetched>().single()
            assertTrue(init.isLoggedIn && init.isAccountDeletionOn)
            assertEquals("Account details", init.accountDetailsLabel)
            assertEquals(UserProfileState.AccountInfoFetched("Anna", "Berger", "+491701234567", "anna@shop.example"),
                states.filterIsInstance<UserProfileState.AccountInfoFetched>().single())
            assertEquals(UserProfileState.HasLiveOrderFetched(false), states.filterIsInstance<UserProfileState.HasLiveOrderFetched>().single())
            val card = states.filterIsInstance<UserProfileState.SubscriptionCardStateFetched>().single().subscriptionCardStateWithStatus!!
            assertEquals(SubscriptionStatus.SUBSCRIBED, card.subscriptionStatus)
            assertTrue(card.subscriptionCardState.savingAmount, card.subscriptionCardState.savingAmount.startsWith("12,40"))
            assertEquals(UserProfileState.VouchersCountFetched(4), states.filterIsInstance<UserProfileState.VouchersCountFetched>().single())
            assertEquals(UserProfileState.BadgesStateFetched(false, null), states.filterIsInstance<UserProfileState.BadgesStateFetched>().single())
        }
    }

    private object Locale : SessionIdSource {
        override suspend fun getSessionId() = "en-DE"
    }

    /** Every flag at its default (the remote flag service is not asked). */
    private object DefaultFlags : FlagProvider {
        override fun start() = Unit
        override fun getString(flag: StringFeatureFlag) = flag.defaultValue
        override fun getInt(flag: IntegerFeatureFlag) = flag.defaultValue
        override fun getDouble(flag: DoubleFeatureFlag) = flag.defaultValue
        override fun getBoolean(flag: BooleanFeatureFlag) = flag.defaultValue
        override fun <T> get(flag: DecodableFlag<T>): T? = null
    }

    /** Badges switched off, as their flag's default leaves them. */
    private object NoBadges : BadgesService {
        override suspend fun isBadgeEnabled() = false
        override suspend fun isBadgeEligible() = false
        override suspend fun getBadges() = TODO()
        override suspend fun getBadgeSummary() = TODO()
        override fun clearCache() = Unit
    }

    /** The preferences questionnaire switched off, as its flag's default leaves it. */
    private object NoPreferences : PreferencesRepository {
        override val preferencesFlow = MutableSharedFlow<Unit>()
        override suspend fun emitPreferences() = Unit
        override suspend fun fetchPreferencesFromApi() = TODO()
        override suspend fun fetchPreferencesForList(questions: List<app.fees.preferences.PreferenceAnswer>) = TODO()
        override suspend fun fetchCachedPreferences() = TODO()
        override suspend fun isEnabled() = false
        override suspend fun shouldDisplayPreferences() = false
        override fun getShoppingConfig() = TODO()
    }

    /** No catalogue: the wallet's product vouchers stay without picture and title. */
    private object NoProducts : PageSource {
        override val cursor = MutableSharedFlow<Unit>()
        override suspend fun savePages(skus: List<String>) = Outcome.Success(emptyList<Product>())
        override suspend fun refresh() = Unit
        override suspend fun fetchPages(skus: List<AvailableQuantities>) = Unit
        override suspend fun mergePages(skus: ArrayList<String>) = emptyList<Product>()
    }

    /** The selected Berlin address and its hub. */
    private object Berlin : HubClient, AddressRepository {
        val address = Address(coordinate = Coordinate(52.53, 13.40), streetAddress = "Torstr. 1", postCode = "10119",
            city = "Berlin", countryCode = "DE")

        override suspend fun setEnabled(enabled: Boolean) = TODO()
        override suspend fun register(hub: HubDetail, name: String) = TODO()
        override suspend fun updateInfo(info: Address) = TODO()
        override val scope = MutableSharedFlow<HubDetail>()
        override fun getSessionToken() = "de_ber_mitte"
        override fun reset() = Unit
        override suspend fun loadAddresses() = address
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
}
