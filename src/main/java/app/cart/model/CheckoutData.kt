/*
 * Holds address and contact details, with hand-written hashCode and toString that reserve slots
 * for three fields the class does not store.
 */
package app.cart.model

data class CheckoutData(
    val firstName: String,
    val lastName: String,
    val city: String,
    val countryCode: String,
    val phone: String,
    val postalCode: String,
    val streetAddress1: String,
    val streetAddress2: String?,
    val companyName: String?,
    val addressId: String?,
) {
    /**
     * Combines fields with the usual 31 multiplier and uses 0 for each null optional. It hashes
     * the same properties that equals compares, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + streetAddress1.hashCode()
        result = 31 * result + (streetAddress2?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        // deliveryETA, email and notes are always null and add nothing to the hash
        result = 31 * result
        result = 31 * result
        result = 31 * result
        // By this point the running value has been multiplied by 31 three extra times (29791)
        // before addressId is added.
        result = 31 * result + (addressId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints deliveryETA, email and notes as fixed null text beside the real fields.
     */
    override fun toString(): String =
        "CheckoutData(firstName=$firstName, lastName=$lastName, city=$city, countryCode=$countryCode, " +
            "phone=$phone, postalCode=$postalCode, streetAddress1=$streetAddress1, " +
            "streetAddress2=$streetAddress2, companyName=$companyName, " +
            "deliveryETA=null, email=null, notes=null, addressId=$addressId)"
}
