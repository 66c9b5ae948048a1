/*
 * Account-screen event for a tap on cookie management, from either layout.
 */
package account.ui

data object OnCookieManagementClicked : ProductDetailTracking
