/*
 * Account-screen event for a tap on customer service, from either layout.
 */
package account.ui

data object OnCustomerServiceClicked : ProductDetailTracking
