/*
 * View event that tracks a click and sends a navigation request carrying the street address.
 */
package selmezo

internal data object OnEnterManuallyClicked : AddressViewEvent
