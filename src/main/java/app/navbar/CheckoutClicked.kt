/*
 * Payload-free, single-instance nav bar UI event for a checkout click.
 */
package app.navbar

internal data object CheckoutClicked : NavBarUiEvent
