package data

import address3.Address
import address3.Coordinate
import app.cart2.SearchOrigin
import app.cart2.SearchQuery
import app.search2.SearchResultItem
import com.melvotec.consumer.feature.search.usecase.SearchFailure
import com.melvotec.consumer.feature.search.usecase.SearchRequestUseCaseImpl
import com.melvotec.consumer.feature.search.usecase.SearchUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * Searching through the search tab's use cases as the app's component builds them, against the
 * stub backend: a typed query finds the catalogue products whose names hold it (an unknown word
 * gives the empty section), suggestions name the matches, and with no hub nothing is asked and the
 * failure is HubSlugNotFound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SearchTest {

    @Test
    fun searchAndSuggestionsThroughTheUseCases() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val search = component.searchRequestUseCaseProvider.get() as SearchRequestUseCaseImpl
            val suggestions = component.searchUseCaseProvider.get() as SearchUseCaseImpl
            assertEquals(SearchFailure.HubSlugNotFound, suggestions.runQuery("banana").exceptionOrNull())

            component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
            val found = search.handleQuery(SearchQuery("apples", SearchOrigin.MANUAL)).getOrThrow()
            assertEquals(listOf("11000002"), (found.sections.single() as SearchResultItem.List).products.map { it.sku })
            val none = search.handleQuery(SearchQuery("caviar", SearchOrigin.RECENT)).getOrThrow()
            assertEquals(SearchResultItem.Empty::class, none.sections.single()::class)
            assertEquals(listOf("Organic Bananas"), suggestions.runQuery("banana").getOrThrow().suggestions.map { it.text })
        }
    }
}
