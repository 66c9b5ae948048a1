/*
 * Contract for a suspending loader that yields all countries and the suggested ones together.
 */
package countries

import app.country.model.Country

interface CountryListSource {

    data class Result(
        val allCountries: List<Country>,
        val suggestedCountries: List<Country>,
    )

    suspend fun loadCountries(): Result
}
