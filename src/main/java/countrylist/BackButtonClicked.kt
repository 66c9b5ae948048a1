/*
 * Event object signalling that the user pressed the back button.
 */
package countrylist

internal data object BackButtonClicked : ScreenEvent()
