/*
 * Holds a recipient's name, contact and address fields for a delivery; email, address id, extra
 * address details and note may be null.
 */
package app.order

data class DeliveryDetails(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phoneNumber: String,
    val addressId: String?,
    val address: String,
    val additionalAddressDetails: String?,
    val deliveryNote: String?,
    val postalCode: String,
    val city: String,
    val country: String
)
