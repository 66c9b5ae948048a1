/*
 * Describes how an address lookup turned out: Complete carries non-null postcode, city and
 * country, while Incomplete keeps the list of missing fields with the raw parts.
 */
package address2

sealed class AddressResult {

    class Incomplete(
        val missingFields: ArrayList<AddressField>,
        val address: AddressParts,
    ) : AddressResult()

    class Complete(
        val streetAddress: String,
        val houseNumber: String?,
        val postalCode: String,
        val city: String,
        val country: String,
    ) : AddressResult()
}
