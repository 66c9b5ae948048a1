/*
 * Copies a CountryDto's name, dialing code and country code into a Country model, field for field.
 */
package app.countries

import app.country.model.Country
import com.melvotec.consumer.feature.usercountrylist.CountryDto

fun CountryDto.toCountry(): Country {
    return Country(
        name = name,
        dialingCode = dialingCode,
        countryCode = countryCode,
    )
}
