/*
 * Effect carrying a delivery address string for the nav bar to show.
 */
package app.navbar

data class ShowConfirmDeliveryAddressWarning(val address: String) : NavBarEffect
