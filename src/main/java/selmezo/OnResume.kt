/*
 * View event that asks the address repository to sync addresses.
 */
package selmezo

internal data object OnResume : AddressViewEvent
