/*
 * Account-screen event for a tap on delete account; no data.
 */
package account.ui

data object OnDeleteAccountClicked : ProductDetailTracking
