/*
 * Account-screen event for a tap on the badges entry; no data.
 */
package account.ui

data object OnBadgesClicked : ProductDetailTracking
