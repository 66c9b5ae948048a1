/*
 * Payload-free nav bar UI event for the delivery address warning's change choice.
 */
package app.navbar

internal data object ConfirmDeliveryAddressWarningChangeClicked : NavBarUiEvent
