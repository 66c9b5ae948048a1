/*
 * Address fields where only houseNumber may be null; the others are required.
 */
package app.subscriptions

data class SubscriptionAddressData(
    val city: String,
    val houseNumber: String?,
    val postalCode: String,
    val street: String,
    val countryCode: String,
)
