/*
 * Suspending contract that resolves a dialing code to a country, wrapped in a Result.
 */
package app.country

import app.country.model.Country

interface GetCountryByDialingCode {
    suspend operator fun invoke(dialingCode: String): Result<Country>
}
