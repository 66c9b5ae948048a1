/*
 * Holds the raw address parts, any of which may be null; toString appends the first three with
 * spaces and passes the rest to ToStringFinisher.
 */
package address2

import a2.ToStringFinisher

data class AddressParts(
    val thoroughfare: String?,
    val subThoroughfare: String?,
    val postalCode: String?,
    val locality: String?,
    val countryCode: String?,
) {
    /**
     * StringBuilder.append writes a null part as the text "null".
     */
    override fun toString(): String = ToStringFinisher.finish(
        StringBuilder()
            .append(thoroughfare)
            .append(" ")
            .append(subThoroughfare)
            .append(" ")
            .append(postalCode),
        " ",
        locality,
        " ",
        countryCode,
    )
}
