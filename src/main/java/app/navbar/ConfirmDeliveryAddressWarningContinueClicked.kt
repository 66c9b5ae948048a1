/*
 * Payload-free nav bar UI event for the delivery address warning's continue choice.
 */
package app.navbar

internal data object ConfirmDeliveryAddressWarningContinueClicked : NavBarUiEvent
