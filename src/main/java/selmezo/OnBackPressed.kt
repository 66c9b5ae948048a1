/*
 * View event on back press; the view model answers with a Dismiss route.
 */
package selmezo

internal data object OnBackPressed : AddressViewEvent
