/*
 * Maps the data source lists to Country models and searches both lists by dialing code.
 */
package app.countries

import app.country.model.Country

class CountryRepository(
    private val dataSource: CountryDataSource
) {

    suspend fun getCountries(): List<Country> {
        return dataSource.getTitle().map { it.toCountry() }
    }

    suspend fun findCountryByDialingCode(dialingCode: String): Country? {
        // Title entries are searched before subtitle ones and the first match wins. A leading plus
        // is dropped, so "+31" matches a stored "31".
        return (dataSource.getTitle() + dataSource.getSubtitle())
            .firstOrNull { it.dialingCode == dialingCode.removePrefix("+") }
            ?.toCountry()
    }

    suspend fun getPopularCountries(): List<Country> {
        return dataSource.getSubtitle().map { it.toCountry() }
    }
}
