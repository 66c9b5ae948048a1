/*
 * Holds the address card's inputs; only address has no default, and isLoading selects the
 * placeholder.
 */
package app.ui2

data class AddressDetailsState(
    val address: String,
    val iconRes: Int = R.drawable.ic_checkout_address,
    val phone: String? = null,
    val addressDetails: String? = null,
    val riderNote: String? = null,
    val isLoading: Boolean = false
)
