package countries

import app.country.model.Country
import app.di.AddressFormConfig
import countrylist.ListItem

/**
 * Turns the loaded countries into the list's rows: the suggested ones first, then all under
 * their initials.
 */
internal class CountryCache(
    private val source: AddressFormConfig
) {
    operator fun invoke(suggestedCountries: List<Country>, allCountries: List<Country>): List<ListItem> =
        CountrySuggestionsMapper(allCountries = allCountries, suggestedCountries = suggestedCountries).suggest()
}
