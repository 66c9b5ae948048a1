/*
 * Turns an Android Address into an AddressResult. Each part that is null or empty is recorded as a
 * missing field. Only an address with no missing fields becomes Complete; any other address
 * becomes Incomplete, carrying the collected list and the raw parts.
 */
package address2

import address2.AddressField.CITY
import address2.AddressField.COUNTRY
import address2.AddressField.HOUSE_NUMBER
import address2.AddressField.POST_CODE
import address2.AddressField.STREET_NAME
import android.location.Address
import app.ui.content.StringJoiner

object AddressResultFactory {
fun fromAddress(address: Address): AddressResult {

    val missingFields = ArrayList<AddressField>()

    val thoroughfare = address.thoroughfare
    val subThoroughfare = address.subThoroughfare
    val locality = address.locality

    // The checks run in this order, so the list keeps it; for example, an empty house number and a
    // null city give [HOUSE_NUMBER, CITY].
    missingFields.addIfBlank(thoroughfare, STREET_NAME)
    missingFields.addIfBlank(subThoroughfare, HOUSE_NUMBER)
    missingFields.addIfBlank(address.postalCode, POST_CODE)
    missingFields.addIfBlank(locality, CITY)
    missingFields.addIfBlank(address.countryCode, COUNTRY)

    // Checks again for null the three values that the Complete branch below unwraps with !!.
    val hasNullableValues = address.run {
        postalCode == null || locality == null || countryCode == null
    }

    return if (missingFields.isEmpty() && !hasNullableValues) {
        AddressResult.Complete(
            streetAddress = StringJoiner.join(thoroughfare, " ", subThoroughfare),
            houseNumber = subThoroughfare,
            postalCode = address.postalCode!!,
            city = locality!!,
            country = address.countryCode!!,
        )
    } else {
        AddressResult.Incomplete(
            missingFields,
            AddressParts(
                thoroughfare, subThoroughfare,
                address.postalCode, locality, address.countryCode
            )
        )
    }
}
}

/**
 * Only null or zero length counts as missing, so text made only of spaces such as " " is kept as
 * present.
 */
private fun ArrayList<AddressField>.addIfBlank(value: String?, addressField: AddressField) {
    if (value.isNullOrEmpty()) add(addressField)
}
