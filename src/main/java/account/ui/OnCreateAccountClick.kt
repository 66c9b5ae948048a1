/*
 * Account-screen event for the guest layout's create-account entry; no data.
 */
package account.ui

data object OnCreateAccountClick : ProductDetailTracking
