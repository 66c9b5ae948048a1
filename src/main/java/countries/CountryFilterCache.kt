package countries

import app.di.AddressFormConfig
import countrylist.ListItem

/**
 * Filters the list's rows by the search query.
 */
internal class CountryFilterCache(
    private val source: AddressFormConfig
) {
    operator fun invoke(query: String, items: List<ListItem>): List<ListItem> =
        CountrySearchLambda(query, items).search()
}
