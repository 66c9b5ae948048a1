/*
 * Supplies the fallback country from the language that the resolver reports.
 */
package app.country

import app.country.model.Country
import app.locale.DutchLanguage
import app.locale.GermanLanguage
import app.locale.LanguageResolver

class DefaultCountryProvider(private val localeProvider: LanguageResolver) : GetDefaultCountry {

    /**
     * Dutch maps to the Netherlands with code 31; German and every other language fall back to
     * Germany with 49.
     */
    override operator fun invoke() = when (localeProvider.resolveLanguage()) {
        DutchLanguage.DUTCH -> Country("Nederland", "31", "nl")
        GermanLanguage.GERMAN -> Country("Deutschland", "49", "de")
        else -> Country("Deutschland", "49", "de")
    }
}
