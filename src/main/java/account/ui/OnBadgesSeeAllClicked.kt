/*
 * Account-screen event for a tap on the see-all-badges control; no data.
 */
package account.ui

data object OnBadgesSeeAllClicked : ProductDetailTracking
