package data

import android.app.Application
import address3.Address
import address3.Coordinate
import app.cart.model.HubDetail
import app.cart.model.Price
import app.cart2.SearchOrigin
import app.cart2.SearchQuery
import app.di.AddressFormConfig
import app.hub.repository.HubClient
import app.json.adapter.ItemListAdapterFactory
import app.search2.SearchApi
import app.search2.SearchRepositoryImpl
import app.search2.SearchResultItem
import com.melvotec.consumer.feature.search.usecase.SearchFailure
import com.melvotec.consumer.feature.search.usecase.SearchRequestUseCaseImpl
import com.melvotec.consumer.feature.search.usecase.SearchUseCaseImpl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.id.SessionIdSource
import start.StubServerProcess
import java.math.BigDecimal

/**
 * Searching through the search tab's use cases against the stub backend: a typed query finds the
 * catalogue products whose names hold it (an unknown word gives the empty section), suggestions
 * name the matches, and with no hub nothing is asked and the failure is HubSlugNotFound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SearchTest {

    @Test
    fun searchAndSuggestionsThroughTheUseCases() = runBlocking {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val client = stubClient(app, server.port, moshi = Moshi.Builder().add(ItemListAdapterFactory()).build())
            val repository = SearchRepositoryImpl(client.create(SearchApi::class.java), AddressFormConfig(), NoLogger)
            val locale = object : SessionIdSource {
                override suspend fun getSessionId() = "en-DE"
            }

            val search = SearchRequestUseCaseImpl(Hub(berlin), locale, repository)
            val found = search.handleQuery(SearchQuery("apples", SearchOrigin.MANUAL)).getOrThrow()
            assertEquals(listOf("11000002"), (found.sections.single() as SearchResultItem.List).products.map { it.sku })
            val none = search.handleQuery(SearchQuery("caviar", SearchOrigin.RECENT)).getOrThrow()
            assertEquals(SearchResultItem.Empty::class, none.sections.single()::class)

            val suggestions = SearchUseCaseImpl(Hub(berlin), locale, repository).runQuery("banana").getOrThrow()
            assertEquals(listOf("Organic Bananas"), suggestions.suggestions.map { it.text })
            assertEquals(SearchFailure.HubSlugNotFound,
                SearchUseCaseImpl(Hub(null), locale, repository).runQuery("banana").exceptionOrNull())
        }
    }

    private val berlin = HubDetail("de_ber_mitte", "07:00", "23:59",
        Price(BigDecimal("10.00"), "EUR", null), Price(BigDecimal("1.99"), "EUR", null),
        "+4930000000", "DE", "Berlin", Coordinate(52.5305, 13.4011), null, true, "standard", null)

    private class Hub(private val hub: HubDetail?) : HubClient {
        override suspend fun setEnabled(enabled: Boolean) =
            hub?.let { Result.success(it) } ?: Result.failure(IllegalStateException("no hub"))
        override fun getSessionToken() = hub?.slug
        override suspend fun register(hub: HubDetail, name: String) = TODO()
        override suspend fun updateInfo(info: Address) = TODO()
        override val scope get() = TODO()
        override fun reset() = TODO()
    }
}
