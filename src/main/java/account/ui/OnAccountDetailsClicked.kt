/*
 * Account-screen event for a tap on the account details entry; no data.
 */
package account.ui

data object OnAccountDetailsClicked : ProductDetailTracking
