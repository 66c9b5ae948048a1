/*
 * Builds the country list: keeps the CountryCodes entries whose code is allowed, names each in the
 * given locale, then sorts by name.
 */
package app.common

import app.data.CountryCodes
import app.model.CountryItem
import java.util.Locale

internal fun getCountryItems(locale: Locale, allowedCountries: List<String>? = null): List<CountryItem> {
    val countryNameCollator = CountryNameComparator()

    // A null allowedCountries keeps every entry; an empty list keeps none.
    val countries = CountryCodes.entries.let { all ->
        allowedCountries?.let { allowed ->
            all.filter { allowed.contains(it.code) }
        } ?: all
    }

    return countries.map {
        val countryName = Locale("", it.code).getDisplayCountry(locale)
        CountryItem(it.code, countryName, it.region)
    }.sortedWith(countryNameCollator)
}
