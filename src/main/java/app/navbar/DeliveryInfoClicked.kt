/*
 * Payload-free, single-instance nav bar UI event for a delivery info click.
 */
package app.navbar

internal data object DeliveryInfoClicked : NavBarUiEvent
