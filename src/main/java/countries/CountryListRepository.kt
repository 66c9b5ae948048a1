/*
 * Loads the full and the popular country lists from the country repository at the same time and
 * returns both in one result.
 */
package countries

import app.countries.CountryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class CountryListRepository(
    private val dataSource: CountryRepository
) : CountryListSource {

    override suspend fun loadCountries(): CountryListSource.Result =
        coroutineScope {
            // Both requests start before either is awaited, so they run concurrently. Inside
            // coroutineScope, a failure in one cancels the other and is rethrown from
            // loadCountries.
            val allCountries = async {
                dataSource.getCountries()
            }
            val suggestedCountries = async {
                dataSource.getPopularCountries()
            }
            CountryListSource.Result(
                allCountries = allCountries.await(),
                suggestedCountries = suggestedCountries.await(),
            )
        }
}
