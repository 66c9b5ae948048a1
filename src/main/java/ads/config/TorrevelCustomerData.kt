/*
 * Holds a buyer's optional contact and address fields and can produce a copy with each field
 * JSON-escaped.
 */
package ads.config

data class TorrevelCustomerData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val street: String?,
    val streetNumber: String?,
    val zipcode: String?,
    val city: String?,
    val country: String?,
) {
    /**
     * Each non-null field goes through unquoteJson; null fields stay null.
     */
    fun escapedCopy(): TorrevelCustomerData {
        fun String?.escape() = this?.unquoteJson()
        return TorrevelCustomerData(
            firstName.escape(),
            lastName.escape(),
            email.escape(),
            phone.escape(),
            street.escape(),
            streetNumber.escape(),
            zipcode.escape(),
            city.escape(),
            country.escape(),
        )
    }
}
