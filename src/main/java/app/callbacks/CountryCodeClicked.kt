/*
 * Argument-free view event sent when the country code selector is tapped.
 */
package app.callbacks

data object CountryCodeClicked : ViewEvent()
