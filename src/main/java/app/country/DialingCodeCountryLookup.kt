/*
 * Looks up a country by dialing code in the repository and wraps it in a Result, turning a null
 * match into a failure with an IllegalStateException.
 */
package app.country

import app.country.model.Country
import app.countries.CountryRepository

class DialingCodeCountryLookup(private val service: CountryRepository) : GetCountryByDialingCode {

    override suspend operator fun invoke(dialingCode: String): Result<Country> =
        service.findCountryByDialingCode(dialingCode)?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("Country with dialing code $dialingCode not found"))
}
